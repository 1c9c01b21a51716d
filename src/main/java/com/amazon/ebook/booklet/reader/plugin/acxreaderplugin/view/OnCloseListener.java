package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

/**
 * Callback for when a view is closed.
 * 
 */
public interface OnCloseListener
{
    /**
     * Called when the view is closed.
     * 
     * @param viewId the id of the view
     * @param cause the reason the view was closed
     */
    public void onClosed( String viewId, CloseReason cause );
    
    /**
     * Used for views that wish to be notified of a dismissal.
     */
    public void onDismissed();

}
