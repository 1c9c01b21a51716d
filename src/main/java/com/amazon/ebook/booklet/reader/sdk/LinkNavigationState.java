package com.amazon.ebook.booklet.reader.sdk;

/**
 * What the reader knows about the link being followed: whether it opens a new window, is a panel link,
 * was encoded, or is a dynamic link. The format elements set it before they navigate.
 */
public class LinkNavigationState {

    /**
     * One state is shared by the whole reader. A flag stays as last set until someone sets it
     * again, since nothing here clears it.
     */
    private static final LinkNavigationState INSTANCE = new LinkNavigationState();

    private boolean openInNewWindow;
    private boolean panelLink;
    private boolean lastLinkEncoded;
    private boolean followingDynamicLink;

    public static LinkNavigationState getInstance() {
        return INSTANCE;
    }

    /**
     * Each accessor locks the instance, so a single read sees the latest write. Two flags read one
     * after the other may still come from different links.
     */
    public synchronized void setOpenInNewWindow(boolean openInNewWindow) {
        this.openInNewWindow = openInNewWindow;
    }

    public synchronized boolean isOpenInNewWindow() {
        return openInNewWindow;
    }

    public synchronized void setPanelLink(boolean panelLink) {
        this.panelLink = panelLink;
    }

    public synchronized boolean isPanelLink() {
        return panelLink;
    }

    public synchronized void setLastLinkEncoded(boolean encoded) {
        this.lastLinkEncoded = encoded;
    }

    public synchronized boolean isLastLinkEncoded() {
        return lastLinkEncoded;
    }

    public synchronized void setFollowingDynamicLink(boolean dynamic) {
        this.followingDynamicLink = dynamic;
    }

    /** True while a link is being followed (a dynamic link navigation is in progress). */
    public synchronized boolean isNavigating() {
        // Only the dynamic-link flag counts here; the other three flags have no effect on it.
        return isFollowingDynamicLink();
    }

    public synchronized boolean isFollowingDynamicLink() {
        return followingDynamicLink;
    }
}
