package com.amazon.ebook.pl.service;

/**
 * Controls the device's browser daemon.
 */
public interface BrowserControl {

    /**
     * Each call goes to the browser daemon, and none of them returns a result.
     */
    void restartBrowserd();
    void resumeBrowserd();
    void suspendBrowserd();
}
