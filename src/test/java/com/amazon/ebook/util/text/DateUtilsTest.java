/*
 * Converts ISO dates to and from Date at midnight UTC and derives day bounds. The checks use whole
 * days counted from the epoch, so the numbers do not depend on a time zone.
 */
package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/**
 * ISO dates from the servers are read and written at midnight UTC, and day bounds are UTC days.
 */
public class DateUtilsTest {

    /**
     * Milliseconds in one day: 86400000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void isoDateIsReadAtMidnightUtcAndWrittenBack() {
        Date d = DateUtils.parseIsoDate("1970-01-03");
        // Two days after the epoch: 2 * 86400000 = 172800000.
        assertEquals(2 * DAY, d.getTime());
        assertEquals("1970-01-03", DateUtils.formatIsoDate(d));
        // 20:00 UTC on that same day.
        Date evening = new Date(2 * DAY + 20L * 60 * 60 * 1000);
        assertEquals(2 * DAY, DateUtils.startOfDayMillis(evening));
        // The last millisecond of the day, one before the next midnight.
        assertEquals(3 * DAY - 1, DateUtils.endOfDayMillis(evening));
        assertTrue(DateUtils.isSameDay(d, evening));
        assertFalse(DateUtils.isSameDay(d, new Date(3 * DAY)));
    }

    @Test
    public void malformedDateIsRefused() {
        assertNull(DateUtils.parseIsoDate("March 3"));
        // Empty input is refused like other malformed text, and a null Date formats as "".
        assertNull(DateUtils.parseIsoDate(""));
        assertEquals("", DateUtils.formatIsoDate(null));
    }
}
