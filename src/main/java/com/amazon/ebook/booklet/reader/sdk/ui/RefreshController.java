package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * The kind of screen refresh the next paint of the reader asks for: a full (flashing) refresh, or a
 * partial one. The views set it before they repaint; the display reads it when it updates the screen.
 */
public class RefreshController {

    /**
     * One shared instance, so the view that sets the kind of refresh and the display that reads it
     * see the same flags.
     */
    private static final RefreshController INSTANCE = new RefreshController();

    private boolean fullRefresh;
    /**
     * Partial refresh starts on and full refresh starts off; the two flags are set separately, so
     * both can be true at once.
     */
    private boolean partialRefresh = true;

    public static RefreshController getInstance() {
        return INSTANCE;
    }

    /**
     * Each accessor is synchronized, so a flag set on one thread is seen by a reader on another.
     */
    public synchronized void setFullRefresh(boolean fullRefresh) {
        this.fullRefresh = fullRefresh;
    }

    public synchronized boolean isFullRefresh() {
        return fullRefresh;
    }

    public synchronized void setPartialRefresh(boolean partialRefresh) {
        this.partialRefresh = partialRefresh;
    }

    public synchronized boolean isPartialRefresh() {
        return partialRefresh;
    }
}
