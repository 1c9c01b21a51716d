package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

/**
 * Records actions the user takes while reading (a tap on a glyph, a link back...) in the reading streams of
 * the book being read.
 */
public class ReaderMetricsRecorder {

    /**
     * One shared recorder with no state of its own.
     */
    private static final ReaderMetricsRecorder INSTANCE = new ReaderMetricsRecorder();

    public static ReaderMetricsRecorder getInstance() {
        return INSTANCE;
    }

    public void recordAction(String action) {
        // Every action goes to the reader context's reading stream, with the action name
        // unchanged.
        ReadingStreams.performAction(ReadingStreamsIdentifiers.READER_CONTEXT, action);
    }
}
