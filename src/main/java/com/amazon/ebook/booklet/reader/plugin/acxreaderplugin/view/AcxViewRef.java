package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.WindowMode;

/**
 * Represents a view launched from an ACX plugin.
 *
 * @see AcxViewFactory
 * @see AcxEmbeddedViewRef
 * @see CloseReason
 * @see ViewState
 */
public interface AcxViewRef
{
    /**
     * Gets the id of this view.
     * 
     * @return the view id
     */
    public abstract String getId();

    /**
     * Gets the view state
     * @return the window mode of the view
     */
    public WindowMode getViewState();

    /**
     * Closes the view.
     *
     *
     * @param reason the reason for closing
     */
    public abstract void close( CloseReason reason );

    /**
     * Gets whether this particular view is closeable.
     *
     * @return true if the view is closeable
     */
    public abstract boolean isCloseable();

    /**
     * Called when the view is hidden; may be ignored
     */
    public abstract void onHide();

    /**
     * Determines whether the view is currently showing.
     *
     * @return true if the view is currently on-screen
     */
    public boolean isVisible();

}
