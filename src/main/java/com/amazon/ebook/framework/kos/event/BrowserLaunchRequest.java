package com.amazon.ebook.framework.kos.event;

/**
 * The data of an event that launches the browser at a url: the data to post, whether the page
 * opens outside the booklet, whether it is kept in the browser's history, and whether it opens
 * full screen.
 */
public class BrowserLaunchRequest extends WebBrowseEvent {

    private final boolean keepHistory;
    private final boolean fullScreen;

    public BrowserLaunchRequest(String url, String postData, boolean external, boolean keepHistory, boolean fullScreen) {
        // A launch request has no referer or device id; those getters return null.
        super(url, postData, null, null, external);
        this.keepHistory = keepHistory;
        this.fullScreen = fullScreen;
    }

    /**
     * Both flags are fixed when the request is built.
     */
    public boolean isKeepHistory() { return keepHistory; }

    public boolean isFullScreen() { return fullScreen; }
}
