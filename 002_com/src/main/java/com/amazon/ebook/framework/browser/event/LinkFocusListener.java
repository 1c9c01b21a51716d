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
}
