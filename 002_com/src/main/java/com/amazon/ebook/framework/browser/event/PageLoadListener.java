package com.amazon.ebook.framework.browser.event;

/**
 * Told of the stages of a page load in a browser window.
 */
public interface PageLoadListener {

    public void pageLoadStarted(PageLoadEvent e);

    public void pageLoadProgress(PageLoadEvent e);

    public void pageLoadCompleted(PageLoadEvent e);

    public void pageLoadRequestDeclined(PageLoadEvent e);
}
