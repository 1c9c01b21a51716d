package com.amazon.ebook.framework.browser.event;

/**
 * Told of the stages of a page load in a browser window.
 */
public interface PageLoadListener {

    /**
     * Implementers must handle these four stages; the methods after them default to doing nothing.
     */
    public void pageLoadStarted(PageLoadEvent e);

    public void pageLoadProgress(PageLoadEvent e);

    public void pageLoadCompleted(PageLoadEvent e);

    public void pageLoadRequestDeclined(PageLoadEvent e);

    /** The location moved within the page (an anchor); by default nothing is done. */
    public default void locationWithinPageChanged(java.net.URI uri) { }

    /** A file upload was declined; by default nothing is done. */
    public default void fileUploadDeclined() { }

    /** A print request was declined; by default nothing is done. */
    public default void printDeclined() { }
}
