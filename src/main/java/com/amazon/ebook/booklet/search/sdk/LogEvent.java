package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.log.LogMessage;

/**
 * Events the indexers log while reading a title.
 */
public final class LogEvent {

    /**
     * Each message lists the names of the parameters its log calls supply.
     */
    public static final LogMessage LANGUAGE = new LogMessage("LANGUAGE", new String[] { "language" });
    public static final LogMessage WORD_COUNT = new LogMessage("WORD_COUNT", new String[] { "count" });

    private LogEvent() {
    }
}
