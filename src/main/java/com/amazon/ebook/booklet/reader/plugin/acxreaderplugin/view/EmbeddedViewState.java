package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

/** base class for views; notifies the close listener when the view is closed
 */
public abstract class EmbeddedViewState implements AcxViewRef
{

    private final String id;
    private final OnCloseListener closeListener;
    /**
     * Constructs a new view.
     *
     * @param id the id of the view
     * @param closeListener a callback for when the view closes
     */
    protected EmbeddedViewState( String id, OnCloseListener closeListener )
    {
        this.id = id;
        this.closeListener = closeListener;
    }

    /**
     * The listener is notified before the subclass's onClose runs. Subclass cleanup therefore
     * happens after observers have already seen the close. The method is final so this order
     * cannot be changed.
     */
    public final void close( CloseReason reason )
    {
        // A null listener is allowed; only the subclass hook runs then.
        if( closeListener != null )
        {
            closeListener.onClosed( id, reason );
        }
        onClose( reason );
    }

    public String getId()
    {
        return id;
    }

    /**
     * Tests whether the view can be closed. The base class
     * always returns false.
     *
     * @return true if the view can close
     */
    public boolean isCloseable()
    {
        // Subclasses must override this to allow closing.
        return false;
    }

     /* Base class does nothing on hide. */
    public void onHide()
    {
    }

    protected abstract void onClose( CloseReason reason );
}
