package com.amazon.ebook.booklet.reader.router;

import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.Map;

/**
 * A redirect to an application: builds its address from the captured path parts ({0}, {1}, ...)
 * and keeps it as the last target; it does not open it.
 */
public class AppRedirectRouteHandler implements RouteHandler {
    private final MessageFormat format;
    private String lastTarget;

    public AppRedirectRouteHandler(MessageFormat format) {
        this.format = format;
    }

    public void a(Map parameters, String[] matches) {
        lastTarget = format.format(matches);
    }

    /** The last address built, or null. */
    public String getLastTarget() {
        return lastTarget;
    }
}
