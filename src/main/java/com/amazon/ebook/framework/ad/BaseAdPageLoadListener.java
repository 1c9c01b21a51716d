package com.amazon.ebook.framework.ad;

import com.amazon.ebook.framework.browser.event.PageLoadEvent;

import java.net.URI;

/**
 * Tracks the one ad page request being loaded (its report source and name) so its page load
 * can be reported; pages loaded outside a request are not ad pages.
 */
public abstract class BaseAdPageLoadListener {

    /**
     * This state is static, so only one request is tracked across all listeners. A new
     * startRequest replaces the one in progress.
     */
    protected static String reportSource;
    protected static String reportName;
    protected static URI requestUri;
    protected static long loadStartTime;

    /** Starts tracking an ad page request; a null URI takes the next page loaded. */
    public static synchronized void startRequest(String source, String name, URI uri) {
        reportSource = source;
        reportName = name;
        requestUri = uri;
    }

    /** @return the event's URI when it is the tracked ad page, else null */
    protected URI getValidatedUri(PageLoadEvent event) {
        URI uri = event == null ? null : event.getUri();
        // With no request started, reportName is null and no page counts as an ad page.
        if (uri == null || reportName == null) return null;
        // A request started with a null URI matches whichever page loads next.
        return (requestUri == null || requestUri.equals(uri)) ? uri : null;
    }

    /** Stops tracking the request. */
    protected void finishRequest() {
        // loadStartTime is left as it was.
        reportSource = null;
        reportName = null;
        requestUri = null;
    }
}
