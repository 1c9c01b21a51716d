package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Interface used to notify clients that the chrome has been shown.
 */
public interface ShownChromeHandler extends EventHandler {
    /**
     * Called once the chrome is shown. It carries no details about it.
     */
    default void onChromeShown() { }

    /** Posted by the event manager; implementers write one of the two names. */
    default void onShownChrome() { onChromeShown(); }
}
