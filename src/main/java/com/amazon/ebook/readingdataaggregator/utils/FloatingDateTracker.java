package com.amazon.ebook.readingdataaggregator.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;

import java.util.Date;
import java.util.Locale;

/**
 *  Class that takes a floating date and keeps track of time periods relative to that date.
 */
public class FloatingDateTracker {
    private static final Log LOG = Log.getLogger("FloatingDateTracker");

    /**
     * Every offset method below moves this calendar and keeps the change. For example, calling
     * getTomorrowDate twice returns a date two days ahead.
     */
    private Calendar calendar;

    public FloatingDateTracker() {
        // Time zone is always UTC
        calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);

        // KFTDateUtils.formatDate takes today's local calendar day, so the tracker starts on the
        // device's local date at midnight UTC.
        setDate(KFTDateUtils.formatDate(new Date()));
    }

    public FloatingDateTracker(String date) {
        // Time zone is always UTC
        calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);

        setDate(date);
    }

    // The scorecard store's names: each moves the tracked date like the readable forms below and
    // returns the new date string.
    public String getCurrentDate() { return formatCurrentDate(); }

    public String nextDay() { return getTomorrowDate(); }

    public String previousDay() { return getYesterdayDate(); }

    public String advanceDays(int days) { return getDateOffsetByDays(days); }

    public String offsetDays(int days) { return getDateOffsetByDays(days); }

    /** The last day of a run of reached goals before today (the day before the tracked date). */
    public String getConsecutiveGoalDate() { return getYesterdayDate(); }

    /** Moves to the next day and gives it (read as a local yyyy-MM-dd date): the day a run expects next. */
    public Date getExpectedDate() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(getTomorrowDate(), new java.text.ParsePosition(0));
    }

    public String formatCurrentDate() {
        return DateUtils.formatDate(calendar.getTime());
    }

    public void setDate(final String floatingdate) {
        Date date = DateUtils.parseDate(floatingdate);

        if (date == null) {
            // If the date has not been set, the previous date is still in the calendar.
            LOG.error("Cannot set calendar because date cannot be parsed");
            return;
        }
        calendar.setTime(date);
    }

    public String getTomorrowDate() {
        return getDateOffsetByDays(1);
    }

    public String getYesterdayDate() {
        return getDateOffsetByDays(-1);
    }

    /**
     * A negative value moves the tracked date back. The result becomes the new tracked date.
     */
    public String getDateOffsetByDays(int value) {
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.add(Calendar.DATE, value);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.set(year, month, day);
        return DateUtils.formatDate(calendar.getTime());
    }

    /**
     * @return string value for the floating month next month, with day = 1
     */
    public String getNextMonthStart() {
        return getMonthOffset(1);
    }

    /**
     * @return string value for the floating month previous month, with day = 1
     */
    public String getPreviousMonthStart() {
        return getMonthOffset(-1);
    }

    public String getCurrentMonthStart() {
        return getMonthOffset(0);
    }

    /**
     * Calendar months are zero-based, so January is 0.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Gets a string value for the floating month +- N months, with day = 1
     */
    public String getMonthOffset(int value){
        // The day is set to 1 before the month changes. From 31 January, adding one month gives 1
        // February instead of a clamped 28 or 29 February.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, value);
        return DateUtils.formatDate(calendar.getTime());
    }
}
