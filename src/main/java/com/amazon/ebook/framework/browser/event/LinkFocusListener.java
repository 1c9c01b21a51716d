package com.amazon.ebook.framework.browser.event;

/**
 * An event listener interested in link focus events.
 */
public interface LinkFocusListener {
    /**
     * A link has been entered with the pointer.
     * @param e the event
     */
    public void onLinkEntered(LinkFocusEvent e);
    
    /**
     * A link has been exited with the pointer.
     * @param e the event
     */
    public void onLinkExited(LinkFocusEvent e);
    
    /**
     * The pointer has exited the current browser content, moving over the left edge of the page.
     * 
     * @param e the event
     */
    public void onExitedLeftEdge(LinkFocusEvent e);
    
    /**
     * The pointer has exited the current browser content, moving over the right edge of the page.
     * 
     * @param e the event
     */
    public void onExitedRightEdge(LinkFocusEvent e);
    
    /**
     * The pointer has exited the current browser content, moving over the top edge of the page.
     * 
     * @param e the event
     */
    public void onExitedTopEdge(LinkFocusEvent e);
    
    /**
     * The pointer has exited the current browser content, moving over the bottom edge of the page.
     * 
     * @param e the event
     */
    public void onExitedBottomEdge(LinkFocusEvent e);

    // The browser view tells which kind of link took the focus; each is a link entered, and a
    // blank focus is the link exited.
    public default void relativeLinkFocused(LinkFocusEvent e) { onLinkEntered(e); }

    public default void fragmentLinkFocused(LinkFocusEvent e) { onLinkEntered(e); }

    public default void absoluteLinkFocused(LinkFocusEvent e) { onLinkEntered(e); }

    public default void otherLinkFocused(LinkFocusEvent e) { onLinkEntered(e); }

    public default void emailLinkFocused(LinkFocusEvent e) { onLinkEntered(e); }

    public default void blankLinkFocused(LinkFocusEvent e) { onLinkExited(e); }
}
