package com.amazon.ebook.framework.browser;

/**
 * Looks after the browser engine that the browser views talk to.
 */
public interface BrowserManager {

    /** The engine did not answer a synchronous call in time. */
    void onBrowserTimeout();
}
