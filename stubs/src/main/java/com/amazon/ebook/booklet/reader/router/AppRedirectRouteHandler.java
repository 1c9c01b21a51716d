// Stand-in for the reader's URL path router: a redirect to an application. The device's application
// launcher is absent; the handler builds the address and keeps it.
package com.amazon.ebook.booklet.reader.router;

import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.Map;

/**
 * Builds an application address from the captured path parts ({0}, {1}, ...) and opens it.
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
