package com.amazon.ebook.booklet.reader.sdk;

import java.util.Date;

/**
 * The reading session of the open book: when it started and when it ended (now, while it runs).
 * The reader's session controller begins and ends it; last-page-read journals carry its times.
 */
public final class ReaderReadingSession {

    /** A point in time in milliseconds. */
    public static final class Time {
        private final long millis;

        Time(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }
    }

    /**
     * A session exists from class load, so getCurrent never returns null, even before the first
     * begin.
     */
    private static ReaderReadingSession current = new ReaderReadingSession(System.currentTimeMillis());

    private final long start;
    /**
     * -1 marks a running session; getEndDate then answers the current time.
     */
    private volatile long end = -1;

    private ReaderReadingSession(long start) {
        this.start = start;
    }

    public static synchronized ReaderReadingSession getCurrent() {
        return current;
    }

    /** Starts a new session now. */
    public static synchronized void begin() {
        current = new ReaderReadingSession(System.currentTimeMillis());
    }

    /** Ends the current session now. */
    public static synchronized void finish() {
        // Ends only the current session, which getCurrent keeps returning until begin replaces it.
        // A second finish moves the end to the later time.
        current.end = System.currentTimeMillis();
    }

    public Time getStartTime() {
        return new Time(start);
    }

    public Date getEndDate() {
        long e = end;
        return new Date(e < 0 ? System.currentTimeMillis() : e);
    }
}
