package com.amazon.ebook.framework.browser;

import java.net.URI;
import java.util.Date;

/**
 * One entry of a browser view's back/forward list.
 */
public class HistoryItem extends HistoryEntry {

    /**
     * @param uri the page location
     * @param title the page title
     * @param altTitle the alternative title
     * @param lastVisited when the page was last visited
     */
    public HistoryItem(URI uri, String title, String altTitle, Date lastVisited) {
        // All four values are handed to HistoryEntry unchanged.
        super(uri, title, altTitle, lastVisited);
    }
}
