package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.event.OverlayContainer;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * <p>A {@link Component} that holds a stack of {@link Overlay}s.  The
 * topmost overlay has the focus and receives the key events.</p>
 */


public class OverlayImpl
        extends Component
        implements OverlayContainer
{
    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 1L;

    /**
     * The logger object for this class for logging errors or debugging.
     */
    private static final Logger LOG = Logger.getInstance( "OverlayImpl" );

    /**
     * This log event is triggered when an error happens in calling Callback.
     */
    private static final LogEvent CALLBACK_ERROR = new LogEvent( "ErrorPerformingCallback", null );

    /**
     * A stack of overlays.  The top overlay is the one with the
     * end focus.
     */
    private LinkedList mOverlays = new LinkedList();

    /**
     * A list of all overlays that are being dismissed.  This is used
     * to prevent recursive loops of calls to canDismiss and dismiss.
     * An overlay that is already being dismissed is not dismissed again.
     */
    private LinkedList mDismissing = new LinkedList();

    /**
     * A list of OverlayListeners that are registered with
     * this manager.
     */
    private LinkedList mOverlayListeners = new LinkedList();

    /**
     * This is the main constructor for the OverlayImpl.
     */
    OverlayImpl()
    {
        // The constructor hides this component, but at that point the stack is empty, so the
        // overridden setVisible finds no top overlay and returns without changing anything.
        setVisible( false );
    }

    /**
     * Returns the topmost overlay of the stack, or null if there's not
     * overlay to return.
     *
     * @return The topmost Overlay.
     */
    public synchronized Overlay getTopOverlay()
    {
        // An empty stack returns null rather than letting LinkedList.getLast throw
        // NoSuchElementException.
        if ( mOverlays.size() == 0 )
        {
            return null;
        }

        // The end of the list is the top of the stack, so addOverlay appends and dismissTop uses
        // the last index.
        return (Overlay)mOverlays.getLast();
    }

    /** The overlay if it is on this stack, else null. */
    public synchronized Overlay findOverlay(Overlay overlay)
    {
        return mOverlays.contains( overlay ) ? overlay : null;
    }

    /**
     * Causes an overlay to be brought to the front, so that it appears
     * above all the others.
     * If the requested overlay is not part of the stack, this method
     * takes no action.
     * 
     * @param overlay the overlay to bring to front
     * @return the overlay now on top, or null if the requested overlay
     *      is not part of the stack.
     */
    public synchronized Overlay bringToFront( Overlay overlay )
    {
        int idx;
        // The old top is read before the stack changes, so it can still lose the focus once the
        // moved overlay is on top.
        Overlay oldTop = null;

        if ( mOverlays.size() > 0 )
        {
            oldTop = (Overlay)mOverlays.getLast();
        }

        // indexOf uses equals and finds the first match. An overlay that is not in the stack
        // leaves everything unchanged and returns null.
        if ( ( idx = mOverlays.indexOf( overlay ) ) < 0 )
        {
            return null;
        }

        // An overlay that is already on top sends no focus events. The caller gets the current top
        // back, the same as after a real move.
        if ( idx == mOverlays.size() - 1 )
        {
            return oldTop;
        }

        // remove from current position and give it the focus
        overlay = (Overlay)mOverlays.remove( idx );
        // The moved overlay gains the focus before it is appended, and the old top loses it after.
        // Listeners therefore never see a moment in which no overlay holds the focus.
        notifyFocusChange( overlay, true );

        // put it on top, then take the focus from the old top
        mOverlays.add( overlay );

        // If the stack had one element, the earlier check returned already, so oldTop is not null
        // here.
        notifyFocusChange( oldTop, false );

        return overlay;
    }

    /**
     * Dismiss the topmost overlay.  If focus transfers to a new
     * overlay then that overlay will be redrawn.
     * 
     * <p>If <code>force</code> is false this overlay will be dismissed
     * only if its <code>canDismiss()</code> method returns true. The value of
     * <code>canDismiss()</code> is ignored if <code>force</code> is true.</p>
     * 
     * @param force forces the topmost overlay to be dismissed
     */
    public synchronized void dismissTop( boolean force )
    {
        // On an empty stack the index is -1, and dismissAt ignores negative indices, so nothing
        // happens.
        dismissAt( mOverlays.size() - 1, force );
    }

    /**
     * Dismiss the specified overlay.  If focus transfers to a new
     * overlay then that overlay will be redrawn.
     * 
     * <p>If <code>force</code> is false this overlay will be removed only if 
     * its <code>canDismiss()</code> method returns true. The value of
     * <code>canDismiss()</code> is ignored if <code>force</code> is true.</p>
     *
     * @param overlay the overlay to dismiss
     * @param force forces the overlay to be dismissed
     */
    public synchronized void dismiss( Overlay overlay, boolean force )
    {
        if ( null == overlay )
        {
            return;
        }

        // lastIndexOf picks the highest copy of the overlay. When it appears more than once, the
        // one nearest the top is dismissed first.
        dismissAt( mOverlays.lastIndexOf( overlay ), force );
    }

    /**
     * <p>Dismiss the overlay at the specified index.  If index is negative
     * then this method takes no action.</p>
     * 
     * <p>If <code>force</code> is false this overlay will be removed if 
     * its <code>canDismiss()</code> method returns true. The value of
     * <code>canDismiss()</code> is ignored if <code>force</code> is true.</p>
     * 
     * @param idx the index of the overlay in the stack
     * @param force forces the overlay to be dismissed
     */
    private synchronized void dismissAt( int idx, boolean force )
    {
        if ( idx < 0 )
        {
            return;
        }

        // A null entry in the stack is ignored rather than dismissed.
        Overlay over = (Overlay)mOverlays.get( idx );

        if ( over == null )
        {
            return;
        }

        // The overlay's canDismiss, listener callbacks or focus callbacks may call dismiss again
        // for the same overlay. This guard ends that recursion instead of removing the overlay
        // twice.
        if ( mDismissing.contains( over ) )
        {
            return;
        }

        // The mark is removed at the end whether or not the overlay was dismissed, so a refused
        // overlay can be dismissed again later.
        mDismissing.add( over );

        // With force set, canDismiss is never called.
        if ( force || over.canDismiss() )
        {
            int size = mOverlays.size();
            Overlay nextTop = null;

            // If removing the top overlay, the next one gets the focus
            if ( ( idx == size - 1 ) && ( size > 1 ) )
            {
                // The overlay just below the top gains the focus before the old top is removed.
                // Size is read before the remove, so size - 2 is still valid.
                nextTop = (Overlay)mOverlays.get( size -2 );
                notifyFocusChange( nextTop, true);
            }

            // The overlay is removed from the stack before it is hidden and before it is told it
            // lost the focus. Its callbacks then see a stack without it.
            mOverlays.remove( idx );
            over.setVisible( false );
            OverlayManager.getInstance().removeOverlay( over );
            notifyFocusChange( over, false);

            // wake any thread waiting on this overlay
            synchronized( over )
            {
                // Threads that wait on the overlay object, for example until it closes, are woken
                // once it has been removed.
                over.notifyAll();
            }

            if ( nextTop != null )
            {
                // Only a new top is redrawn. Dismissing an overlay below the top does not change
                // the focus.
                nextTop.redraw();
            }
        }

        // The overlay is unmarked whether or not it was removed.
        mDismissing.remove( over );
    }

    /**
     * <p>Add an {@link Overlay} to this manager.</p>
     * 
     * <p>If successful, this overlay immediately becomes the focus, and
     * is immediately redrawn.</p>
     *
     * @param overlay an overlay
     */
    public synchronized void addOverlay( Overlay overlay )
    {
        if ( Logger.isDebugEnabled() )
        {
            LOG.debug( "addOverlay " + overlay );
        }

        if ( overlay == null )
        {
            return;
        }

        // The previous top is captured before the append, because after it getTopOverlay would
        // return the new overlay.
        Overlay top = getTopOverlay();

        // The new overlay gains the focus before the old top loses it, the same order as
        // bringToFront. No duplicate check is made, so the same overlay can be stacked twice.
        notifyFocusChange( overlay, true );
        mOverlays.add( overlay );

        overlay.setVisible( true );

        // the old topmost overlay loses the focus
        if ( top != null )
        {
            notifyFocusChange( top, false );
        }

        Rectangle bounds = overlay.getBounds();
        // This component takes the bounds of the newest overlay. It does not resize when that
        // overlay is dismissed.
        setBounds( bounds.x, bounds.y, bounds.width, bounds.height );

        // Each added overlay gets the same fixed event mask.
        overlay.setEventMask( 256 );

        OverlayManager.getInstance().addOverlay( overlay );
        // The overlay is registered with the manager before it is drawn.
        overlay.redraw();
    }

    /**
     * Returns true if the current topmost overlay is visible.
     * 
     * @see java.awt.Component#isVisible()
     * @return true if the current topmost overlay is visible.
     */
    public boolean isVisible()
    {
        Overlay top;

        // The component's own visibility is defined only by the top overlay. With an empty stack
        // this always returns false.
        return ( ( top = getTopOverlay() ) != null && top.isVisible() );
    }

    /**
     * Sets the visibility of the current topmost overlay on or off.
     * 
     * @see java.awt.Component#isVisible()
     * @param visibility
     */
    public void setVisible( boolean visibility )
    {
        if ( Logger.isDebugEnabled() )
        {
            LOG.debug( "setVisible " + visibility );
        }

        Overlay top = getTopOverlay();
        if ( top == null )
        {
            // With no overlays, the call is ignored. Visibility is not stored here, so a later
            // overlay is unaffected.
            return;
        }

        top.setVisible( visibility );

        if ( visibility )
        {
            // onShow runs only when the overlay is made visible, and it runs on each such call.
            top.onShow();
        }
    }

    /**
     * Calls the <code>keyTyped()</code> method of the current topmost overlay.
     * 
     * @param event a <code>KeyEvent</code>
     */
    public void keyTyped( KeyEvent event )
    {
        Overlay top;

        // Key events go only to the top overlay. They are dropped when the stack is empty.
        if ( ( top = getTopOverlay() ) == null )
        {
            return;
        }

        top.keyTyped( event );
    }

    /**
     * Calls the <code>keyPressed()</code> method of the current topmost overlay.
     * 
     * @param event a <code>KeyEvent</code>
     */
    public void keyPressed( KeyEvent event )
    {
        Overlay top;

        if ( ( top = getTopOverlay() ) == null )
        {
            return;
        }

        top.keyPressed( event );
    }

    /**
     * Calls the <code>keyReleased()</code> method of the current topmost overlay.
     * 
     * @param event a <code>KeyEvent</code>
     */
    public void keyReleased( KeyEvent event )
    {
        Overlay top;

        if ( ( top = getTopOverlay() ) == null )
        {
            return;
        }

        top.keyReleased( event );
    }

    /**
     * Adds an <code>OverlayListener</code> to the list of registered
     * listeners.
     *
     * @param listener the listener to register.
     */
    public void addOverlayListener( OverlayListener listener )
    {
        // Null listeners are never stored, so notifyFocusChange need not check for them.
        if ( listener == null )
        {
            return;
        }

        // The listener list has its own lock instead of this object's monitor, so listeners can be
        // added while a dismiss holds that monitor.
        synchronized( mOverlayListeners )
        {
            mOverlayListeners.add( listener );
        }
    }

    /**
     * The specified overlay listener is removed from the list
     * of registered listeners, if it exists.
     *
     * @param listener a OverlayListener.
     */
    public void removeOverlayListener( OverlayListener listener )
    {
        synchronized( mOverlayListeners )
        {
            mOverlayListeners.remove( listener );
        }
    }

    /**
     * Tells the registered listeners and then the overlay itself that
     * the overlay gained or lost the focus.
     *
     * @param overlay the overlay whose focus changed
     * @param focus true if the overlay gained the focus
     */
    public void notifyFocusChange( Overlay overlay, boolean focus )
    {
        Iterator listeners = null;

        synchronized( mOverlayListeners )
        {
            // A snapshot is taken so that listeners may register or unregister during a callback
            // without a ConcurrentModificationException, and so that the lock is not held while
            // they run.
            listeners = new ArrayList( mOverlayListeners ).iterator();
        }

        while ( listeners.hasNext() )
        {
            try
            {
                ( (OverlayListener)listeners
                        .next() )
                        .onOverlayFocusChange( overlay, focus );
            }
            catch ( Throwable th )
            {
                // A failing listener is logged and skipped, so the other listeners and the overlay
                // still get the notice.
                LOG.error( CALLBACK_ERROR,
                        null,
                          "Error in onOverlayFocusChange call",
                          th );

            }
        }

        // The overlay is told last, after all listeners. A null overlay would throw here, so
        // callers pass only non-null overlays.
        overlay.onFocusChange( focus );
    }

}
