package com.amazon.ebook.booklet.reader.plugin.search.metrics;

/**
 * Simple interface for recording search metrics.
 */
public interface MetricRecorder {

    /**
     * Records that a search result was opened.
     */
    void recordGotoResult();

    /**
     * Records that a search was performed.
     */
    void recordSearch();

}
