package com.amazon.ebook.readingdataaggregator.utils;

import com.amazon.ebook.util.text.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * These methods use java.util calendars in the device's default time zone, unlike
 * FloatingDateTracker, which works in UTC.
 */
public class KFTDateUtils {

    /** The date as milliseconds since the epoch. */
    public static long toTimestamp(Date date) { return date.getTime(); }

    /**
     * Formats the local calendar day of the passed in date as midnight UTC.
     *
     * @param date The date to be formatted
     * @return the formatted floating date
     */
    public static String formatDate(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("Date cannot be null");
        }

        // Year, month and day are read in the default zone before switching to UTC. For example,
        // 23:30 on 5 March at UTC-8 is already 6 March in UTC, but the result is 5 March at 00:00
        // UTC.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);

        // Generate the date without any timezone and hours
        int year = calendar.get(GregorianCalendar.YEAR);
        int month = calendar.get(GregorianCalendar.MONTH);
        int day = calendar.get(GregorianCalendar.DAY_OF_MONTH);

        // Clear all the field, so that only year, month and day is set
        calendar.clear();

        // Now set the same date in "UTC"
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month, day);

        return DateUtils.formatDate(calendar.getTime());
    }

    /**
     * Returns local midnight on day 1 of the month of date, as epoch milliseconds.
     */
    public static long startOfMonth(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);

        // Generate the date without hours and minutes
        int year = calendar.get(GregorianCalendar.YEAR);
        int month = calendar.get(GregorianCalendar.MONTH);
        int dayOfMonth = calendar.getActualMinimum(GregorianCalendar.DAY_OF_MONTH);

        // Clear all the field, so that only year, month and day is set
        calendar.clear();

        // clear() zeroed the time fields, so this gives midnight with zero milliseconds.
        calendar.set(year, month, dayOfMonth);

        return calendar.getTime().getTime();
    }

    /**
     * Returns 23:59:59.000 local time on the last day of the month. The maxima are read before
     * clear(), while the calendar still holds that month, so February in a leap year ends on day
     * 29. An instant at 23:59:59.500 falls after the result.
     */
    public static long endOfMonth(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(GregorianCalendar.YEAR);
        int month = calendar.get(GregorianCalendar.MONTH);
        int dayOfMonth = calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        int hour = calendar.getActualMaximum(GregorianCalendar.HOUR_OF_DAY);
        int mins = calendar.getActualMaximum(GregorianCalendar.MINUTE);
        int secs = calendar.getActualMaximum(GregorianCalendar.SECOND);

        // Clear all the fields before setting the last second of the month
        calendar.clear();

        calendar.set(year, month, dayOfMonth, hour, mins, secs);
        return calendar.getTime().getTime();
    }

    /**
     * Returns local midnight of the day of date, as epoch milliseconds.
     */
    public static long startOfDay(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);

        // Generate the date without hours and minutes
        int year = calendar.get(GregorianCalendar.YEAR);
        int month = calendar.get(GregorianCalendar.MONTH);
        int dayOfMonth = calendar.get(GregorianCalendar.DAY_OF_MONTH);

        // Clear all the field, so that only year, month and day is set
        calendar.clear();

        calendar.set(year, month, dayOfMonth);

        return calendar.getTime().getTime();
    }

    /**
     * Returns 23:59:59.000 local time on the same day. Milliseconds are zero, so the final 999 ms
     * of the day come after the result.
     */
    public static long endOfDay(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(GregorianCalendar.YEAR);
        int month = calendar.get(GregorianCalendar.MONTH);
        int dayOfMonth = calendar.get(GregorianCalendar.DAY_OF_MONTH);
        int hour = calendar.getActualMaximum(GregorianCalendar.HOUR_OF_DAY);
        int mins = calendar.getActualMaximum(GregorianCalendar.MINUTE);
        int secs = calendar.getActualMaximum(GregorianCalendar.SECOND);

        // Clear all the fields before setting the last second of the day
        calendar.clear();

        calendar.set(year, month, dayOfMonth, hour, mins, secs);
        return calendar.getTime().getTime();
    }
}
