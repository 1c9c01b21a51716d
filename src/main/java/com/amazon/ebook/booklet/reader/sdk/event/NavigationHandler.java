package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Viewport;

/**
 *
 * The NavigationHandler is the event handler for programmatic navigation events.
 * Is told the viewport to navigate to. 
 */
public interface NavigationHandler extends EventHandler {

    /**
     * 
     * Command view locators
     *
     *@param viewport
     */
    void navigationEvent(Viewport viewport);
}
