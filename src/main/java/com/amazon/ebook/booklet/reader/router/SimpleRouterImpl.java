/*
 * Matches slash-separated paths against patterns in the order they were added. The split patterns
 * and their handlers are kept in two lists that share indexes. Paths and patterns are split the
 * same way, so leading and trailing slashes do not count. The lock covers only the lookup, and the
 * chosen handler runs outside it.
 */
package com.amazon.ebook.booklet.reader.router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A router that tries its routes in the order they were added.
 */
public class SimpleRouterImpl implements Router {

    /**
     * Entry i here belongs to handlers entry i; method a adds to both under the lock.
     */
    private final List patterns = new ArrayList();
    private final List handlers = new ArrayList();

    public synchronized void a(String pattern, RouteHandler handler) {
        patterns.add(split(pattern));
        handlers.add(handler);
    }

    public boolean d(Map parameters, String path) {
        String[] parts = split(path == null ? "" : path);
        RouteHandler handler = null;
        String[] matches = null;
        synchronized (this) {
            // The first matching route wins.
            for (int i = 0; i < patterns.size() && handler == null; i++) {
                matches = match((String[]) patterns.get(i), parts);
                if (matches != null) {
                    handler = (RouteHandler) handlers.get(i);
                }
            }
        }
        if (handler == null) {
            return false;
        }
        handler.a(parameters, matches);
        return true;
    }

    /** The captures of parts against pattern, or null if they do not match. */
    private static String[] match(String[] pattern, String[] parts) {
        List captured = new ArrayList();
        for (int i = 0; i < pattern.length; i++) {
            String seg = pattern[i];
            if (seg.equals("*") && i == pattern.length - 1) {
                StringBuffer rest = new StringBuffer();
                for (int j = i; j < parts.length; j++) {
                    if (j > i) {
                        rest.append('/');
                    }
                    rest.append(parts[j]);
                }
                captured.add(rest.toString());
                return (String[]) captured.toArray(new String[captured.size()]);
            }
            if (i >= parts.length) {
                return null;
            }
            if (seg.startsWith(":")) {
                captured.add(parts[i]);
            } else if (!seg.equals(parts[i])) {
                return null;
            }
        }
        // Without a final "*", extra segments fail the match: "a/:id" matches "a/7" with capture
        // "7", but not "a/7/x".
        return pattern.length == parts.length ? (String[]) captured.toArray(new String[captured.size()]) : null;
    }

    /** The segments of a path, without the leading and trailing slash. */
    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        // With limit -1, empty segments are kept: "a//b" gives "a", "", "b".
        return p.length() == 0 ? new String[0] : p.split("/", -1);
    }
}
