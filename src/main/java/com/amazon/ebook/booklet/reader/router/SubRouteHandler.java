package com.amazon.ebook.booklet.reader.router;

import java.util.Map;

/**
 * For a route ending in "*": routes the captured rest of the path with another router.
 */
public class SubRouteHandler implements RouteHandler {
    private final Router router;

    public SubRouteHandler(Router router) {
        this.router = router;
    }

    public void a(Map parameters, String[] matches) {
        // The last capture is the rest taken by "*". It gets its leading '/' back, and no captures
        // at all give "/".
        router.d(parameters, '/' + (matches.length == 0 ? "" : matches[matches.length - 1]));
    }
}
