package com.amazon.ebook.util.lang;

import java.util.Date;
import java.util.TimeZone;

/**
 * A date that holds wall-clock time: its fields read in UTC give the local time it stands for,
 * so it formats the same in every time zone (see DateUtils.formatDateWith).
 */
public class FloatingDate extends Date {

    private static final long serialVersionUID = 1L;

    /** The current local time. */
    public FloatingDate() {
        this(toWallClock(System.currentTimeMillis()));
    }

    /**
     * Takes millis already shifted to wall-clock time; no further offset is applied here.
     */
    protected FloatingDate(long wallClockMillis) {
        super(wallClockMillis);
    }

    /**
     * @param date the date, or null
     * @param local true if date is an instant to show as local time; false if it already holds wall-clock time
     * @return the floating date, or null for null
     */
    public static FloatingDate create(Date date, boolean local) {
        if (date == null) {
            return null;
        }
        // With local false the millis are kept as given, so passing a floating date back in does
        // not shift it a second time.
        return new FloatingDate(local ? toWallClock(date.getTime()) : date.getTime());
    }

    public static FloatingDate a(Date date, boolean local) {
        return create(date, local);
    }

    private static long toWallClock(long millis) {
        // getOffset includes daylight saving at that instant; e.g. 12:00 UTC at an offset of +2 h
        // becomes 14:00 UTC, read as local 14:00.
        return millis + TimeZone.getDefault().getOffset(millis);
    }
}
