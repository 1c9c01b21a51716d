package com.amazon.ebook.framework.browser.event;

import com.amazon.ebook.framework.browser.BrowserWindow;
import java.awt.Point;
import java.net.URI;

/**
 * Indicates that the pointer has entered or left a hyperlink
 */
public class LinkFocusEvent extends Event {    
    /** The pointer has exited the link */
    public static final int STATUS_EXITED = 10;
    /** The pointer has entered the link */
    public static final int STATUS_ENTERED = 11;

    /** The pointer has exited the link moving over the left edge of the page */
    public static final int STATUS_EXITING_OVER_LEFT_EDGE = 0;
    /** The pointer has exited the link moving over the right edge of the page */
    public static final int STATUS_EXITING_OVER_RIGHT_EDGE = 1;
    /** The pointer has exited the link moving over the top edge of the page */
    public static final int STATUS_EXITING_OVER_TOP_EDGE = 2;
    /** The pointer has exited the link moving over the bottom edge of the page */
    public static final int STATUS_EXITING_OVER_BOTTOM_EDGE = 3;
    
    
    private static final long serialVersionUID = 1L;
    
    /**
     * One int carries both kinds of code. Enter and exit use 10 and 11, and the edge exits use 0
     * to 3. The ranges do not overlap, so each value stays distinguishable.
     */
    private int status;
    private URI uri;
    private Point position;
    
    /**
     * @param source the source of the event
     * @param status the status
     * @param uri the uri
     * @param position the point location
     */
    public LinkFocusEvent(
        BrowserWindow source,
        int status,
        URI uri,
        Point position)
    {
        super(source);
        this.status = status;
        this.uri = uri;
        // The Point is stored by reference, and getPosition returns that same mutable object.
        this.position = position;
    }
    
    /**
     * @return the uri
     */
    public URI getUri() {
        return uri;
    }
    
    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }
    
    /**
     * @return the position
     */
    public Point getPosition() {
        return position;
    }
}
