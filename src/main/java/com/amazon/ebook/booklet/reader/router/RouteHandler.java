package com.amazon.ebook.booklet.reader.router;

import java.util.Map;

/**
 * Handles a path that matched its route.
 */
public interface RouteHandler {
    /**
     * @param parameters the caller's parameters, passed through unchanged
     * @param matches the path parts the route's ":" and "*" segments captured, in order
     */
    void a(Map parameters, String[] matches);
}
