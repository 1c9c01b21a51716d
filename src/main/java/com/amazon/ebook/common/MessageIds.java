/*
 * Holds the log event ids used while fetching markup images, each made with its event name and the
 * names of the values it carries, or null when it carries none.
 */
package com.amazon.ebook.common;

import com.amazon.ebook.util.log.LogEventId;

/**
 * Log events of the markup's image elements; see LogLevel.
 */
public final class MessageIds {

    public static final LogEventId FREE_SPACE = new LogEventId("FREE_SPACE", new String[] { "bytes" });
    public static final LogEventId IMAGE_CANCELLED = new LogEventId("IMAGE_CANCELLED", new String[] { "url" });
    public static final LogEventId IMAGE_ERROR = new LogEventId("IMAGE_ERROR", null);
    /**
     * Carries three values, named bytes, size and ms, in that order.
     */
    public static final LogEventId IMAGE_FETCHED = new LogEventId("IMAGE_FETCHED", new String[] { "bytes", "size", "ms" });
    public static final LogEventId IO_ERROR = new LogEventId("IO_ERROR", new String[] { "url" });
    public static final LogEventId MALFORMED_URL = new LogEventId("MALFORMED_URL", new String[] { "url" });

    /**
     * Private, so the ids are reached only as constants.
     */
    private MessageIds() {
    }
}
