package com.amazon.ebook.booklet.reader.router;

import java.util.Map;

/**
 * Sends paths to the handlers of the routes they match.
 */
public interface Router {
    /**
     * Adds a route. A pattern is a path of segments: a literal, ":" or ":name" (captures one
     * segment), or a final "*" (captures the rest of the path).
     */
    void a(String pattern, RouteHandler handler);

    /** Routes a path to the first matching route's handler; false if none matched. */
    boolean d(Map parameters, String path);
}
