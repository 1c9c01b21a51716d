package com.amazon.ebook.framework.browser.event;

import com.amazon.ebook.framework.browser.BrowserWindow;
import java.util.EventObject;

/**
 * An event related to a browser. 
 */
public abstract class Event extends EventObject {
    private static final long serialVersionUID = 1L;

    /**
     * Create an event
     * @param source the source
     */
    public Event(BrowserWindow source)
    {
        // EventObject throws IllegalArgumentException for a null source, so every event must carry
        // a browser.
        super(source);
    }
    
    /**
     * @return the browser
     */
    public BrowserWindow getBrowser()
    {
        // The cast holds because the constructor accepts only a BrowserWindow.
        return (BrowserWindow)getSource();
    }
}
