package com.amazon.ebook.readingtime.badge.booklet.model;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;

import java.util.Date;
import java.util.Locale;

/**
 * Calendar helper for stepping through days and months of personal activity data.
 */
public class ScoreCardTimeTracker
{
    /**
     * The number of seconds in a minute
     */
    public static final long SECONDS_PER_MINUTE = 60;

    /**
     * The number of minutes in an hour
     */
    public static final long MINUTES_PER_HOUR = 60;

    private static final int STEP = 1;

    private final Calendar calendar = GregorianCalendar.getInstance(TimeZone.getDefault(), Locale
            .getDefault());

    private Date monthStart;
    private Date monthEnd;

    /**
     * Sets the calendar to the first day of its month and records the range bounds.
     */
    public void resetToMonth()
    {
        synchronized (calendar)
        {
            // add() carries into larger fields as needed.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            monthStart = calendar.getTime();
            // So monthEnd is the first of the following month one year earlier: month M of year Y
            // gives month M+1 of year Y-1, and December gives January of Y.
            calendar.add(Calendar.YEAR, -STEP);
            calendar.add(Calendar.MONTH, STEP);
            monthEnd = calendar.getTime();
            // Leaves the calendar back on monthStart.
            calendar.setTime(monthStart);
        }
    }
    /**
     * Get the current value of the calendar managed by this component.
     * @return Date current value of the calendar managed by this component.
     */
    public Date getCurrent()
    {
        return calendar.getTime();
    }

    /**
     * Move calendar. Move to next day.
     * @return Date the next day in the calendar.
     */
    public Date nextDay()
    {
        // Wraps within the month: from its last day this goes to day 1 of the same month.
        calendar.roll(Calendar.DAY_OF_MONTH, true);
        return getCurrent();
    }

    /**
     * Move calendar. Move to previous day.
     * @return Date the previous day in the calendar.
     */
    public Date previousDay()
    {
        calendar.roll(Calendar.DAY_OF_MONTH, false);
        return getCurrent();
    }

    /**
     * Move calendar. Move to next month.
     * @return Date the resulting value of the calendar.
     */
    public Date nextMonth()
    {
        synchronized (calendar)
        {
            // Steps forward only while before monthStart, carrying into the year; otherwise
            // jumps straight to monthEnd.
            if (calendar.before(monthStart))
            {
                calendar.add(Calendar.MONTH, STEP);
            }
            else
            {
                calendar.setTime(monthEnd);
            }
        }
        return getCurrent();
    }

    /**
     * Move calendar. Move to previous month.
     * @return Date the resulting value of the calendar.
     */
    public Date previousMonth()
    {
        synchronized (calendar)
        {
            // Steps back only while after monthEnd; otherwise jumps straight to monthStart.
            if (calendar.after(monthEnd))
            {
                calendar.add(Calendar.MONTH, -STEP);
            }
            else
            {
                calendar.setTime(monthStart);
            }
        }
        return getCurrent();
    }
}
