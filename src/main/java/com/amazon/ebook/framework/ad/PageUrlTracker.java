/*
 * Static holder for the current page URL and its load time, shared by all subclasses. setCurrent
 * updates both under the class lock. extractUrl returns the load event's URI rather than the
 * stored URL, and clears the state when the event or its URI is missing.
 */
package com.amazon.ebook.framework.ad;

import com.amazon.ebook.framework.browser.event.PageLoadEvent;

import java.net.URI;

public abstract class PageUrlTracker {
    protected static String currentUrl = null;
    protected static long loadTimestamp = 1L;
    protected static long expiry = 0L;

    public static void setCurrent(String url, long timestamp) {
        synchronized (PageUrlTracker.class) {
            currentUrl = url;
            loadTimestamp = timestamp;
        }
    }

    protected static void clearCurrent() {
       setCurrent(null, 0L);
    }

    protected static URI extractUrl(PageLoadEvent loadEvent) {
        // Returns null without clearing anything when no URL is current.
        if (currentUrl == null) {
            return null;
        }
        if (loadEvent == null) {
            clearCurrent();
            return null;
        }
        URI uri;
        if ((uri = loadEvent.getUri()) == null) {
            clearCurrent();
            return null;
        }
        return uri;
    }
}
