package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.lang.FloatingDate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.unicode.TimeZoneUtil;

import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * The Long constructors used below are deprecated on newer Java versions.
 */
@SuppressWarnings("deprecation")
public class DateUtils
{

    private static final Log LOG = Log.getLog("DateUtil");

    /**
     * SHORT date printing style.
     */
    public static final int SHORT = 3;

    /**
     * MEDIUM date printing style.
     */
    public static final int MEDIUM = 2;

    /**
     * LONG date printing style.
     */
    public static final int LONG = 1;

    /**
     * FULL date printing style.
     */
    public static final int FULL = 0;

    /**
     * Intervals of one to four minutes are reported with the "now" unit rather than "minute".
     */
    private static final long FIVE = 5;

    /**
     * Entries 0 to 5 line up with the parts computed in splitIntervalParts, entry 6 is used for
     * short intervals and entry 7 is the fallback. Reordering them changes which unit each
     * interval reports.
     */
    private static final String[] UNITS = { "year", "month", "week", "day",
                    "hour", "minute", "now", "other" };

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * ICU formats take their own TimeZone type, so UTC is kept in both forms.
     */
    private static final com.ibm.icu.util.TimeZone ICU_UTC = com.ibm.icu.util.TimeZone
                    .getTimeZone("UTC");

    private static final long MAX_LONG = Long.MAX_VALUE;

    private static final LogMessage badDateMessage =
        new LogMessage("badDate", new String[]
        { "dateStr", });

    private static final DateFormat isoDateFormat =
        new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * With UTC set, parsed ISO dates fall at midnight UTC and formatting does not depend on the
     * default zone.
     */
    static
    {
        isoDateFormat.setTimeZone(UTC);
    }

    /**
     * 86,400,000 milliseconds.
     */
    private static final long millisPerDay = 1000L * 60 * 60 * 24;

    /**
     * Parse the input String and return a Date object for the start of day
     * using the ISO format yyyy-MM-dd.
     *
     * @param pDateStr the input date String
     * @return a Date Object
     */
    public static Date parseIsoDate(String pDateStr)
    {
        if (pDateStr == null || pDateStr.length() == 0)
            return null;
        ParsePosition pos = new ParsePosition(0);
        Date date;
        synchronized (isoDateFormat)
        {
            date = isoDateFormat.parse(pDateStr, pos);
        }
        // This parse overload reports failure through the error index instead of throwing. Because
        // only the error index is checked, characters after a valid date are ignored.
        if (pos.getErrorIndex() >= 0)
        {
            LOG.logWarning(badDateMessage, new String[]
            { pDateStr }, null);
            return null;
        }
        return date;

    }

    /**
     * Parse the input String and generate a Date Object.
     *
     * @param pDateStr the input String
     * @param pDateFormat the DateFormat that will be used to parse the input
     *            String
     * @return a Date Object
     */
    public static Date parseDate(String pDateStr, DateFormat pDateFormat)
    {
        return parseDateWithFormat(pDateStr, pDateFormat);
    }

    /**
     * Parse the input String and generate a Date Object.
     *
     * @param pDateStr the input String
     * @param pDateFormat the DateFormat that will be used to parse the input
     *            String
     * @return a Date Object
     */
    public static Date parseDateWithFormat(String pDateStr,
                                           DateFormat pDateFormat)
    {
        // A null format also yields null, without logging.
        if (pDateStr == null || pDateStr.length() == 0 || pDateFormat == null)
            return null;

        ParsePosition pos = new ParsePosition(0);
        Date date = pDateFormat.parse(pDateStr, pos);
        if (pos.getErrorIndex() >= 0)
        {
            LOG.logWarning(badDateMessage, new String[]
            { pDateStr }, null);
            return null;
        }
        return date;

    }

    /**
     * Format the input date to a String using the ISO format yyyy-MM-dd.If the
     * date is null will return empty String.
     *
     * @param pDate the input date
     * @return an ISO format date String, or the empty string if pDate is null
     */
    public static String formatIsoDate(Date pDate)
    {
        if (pDate == null)
            return "";
        synchronized (isoDateFormat)
        {
            return isoDateFormat.format(pDate);
        }
    }

    /**
     * Returns the first millisecond in UTC which falls on the same
     * day as the input date.
     *
     * @param pDate    Day of interest
     * @return the millisecond value.
     */
    public static long startOfDayMillis(final Date pDate)
    {
        if (pDate == null) throw new NullPointerException("date");
        long millis = pDate.getTime();
        // The remainder drops the time of day. For example, 90,000,000 ms minus 3,600,000 gives
        // 86,400,000.
        return millis - (millis % millisPerDay);
    }

    /**
     * Returns the last millisecond in UTC which falls on the same
     * day as the input date.
     *
     * @param pDate    Day of interest
     * @return the millisecond value.
     */
    public static long endOfDayMillis(final Date pDate)
    {
        // For example, a start of 86,400,000 gives 172,799,999.
        return startOfDayMillis(pDate) + millisPerDay - 1;
    }

   /**
     * Returns true if the two date times occur on the same day in UTC.
     *
     * @param pDate1 First date to compare
     * @param pDate2 Second date to compare
     * @return true --> dates occur in the same calendar day
     */
    public static boolean isSameDay(final Date pDate1, final Date pDate2)
    {
        // Two nulls count as the same day, while one null does not.
        if (pDate1 == null)
            return (pDate2 == null);
        if (pDate2 == null)
            return false;

        return (startOfDayMillis(pDate1) == startOfDayMillis(pDate2));
    }

    /**
     * Returns true if the two date times occur on the same day in the local time zone.
     *
     * @param pDate1 First date to compare
     * @param pDate2 Second date to compare
     * @return true --> dates occur in the same calendar day
     */
    public static boolean isSameLocalDay(final Date pDate1, final Date pDate2)
    {
        if (pDate1 == null)
            return (pDate2 == null);
        if (pDate2 == null)
            return false;

        // Each instant is shifted by the offset in effect at that instant, daylight saving
        // included, and the shifted values are then compared as UTC days.
        TimeZone timezone = TimeZone.getDefault(); // this is the local time zone

        long date1Offset = timezone.getOffset(pDate1.getTime());
        long date2Offset = timezone.getOffset(pDate2.getTime());

        Date date1 = new Date(pDate1.getTime() + date1Offset);
        Date date2 = new Date(pDate2.getTime() + date2Offset);

        return isSameDay(date1, date2);
    }

    /**
     * Formats a duration (in seconds) to a display string
     * @param pDuration The duration in seconds
     * @param pLocale The locale of the user
     * @param pStyle The style of the date
     * @return The formatted duration
     */
    public static String formatDuration(long pDuration, Locale pLocale,
                                        int pStyle)
    {

        if (pLocale == null)
        {
            pLocale = Locale.getDefault();
        }

        ResourceBundle rb =
            ResourceBundleUtil.getBundleForLocale(
                "com.amazon.ebook.util.resources.DateUtilResources", pLocale);

        // The sign is dropped, so -90 and 90 format the same.
        long value = Math.abs(pDuration);
        String pattern = null;

        switch (pStyle)
        {
            case LONG:
                pattern = rb.getString("duration.format.pattern.long");
                break;
            case MEDIUM:
                pattern = rb.getString("duration.format.pattern.medium");
                break;
            case SHORT:
                pattern = rb.getString("duration.format.pattern.short");
                break;
            case FULL:
            // FULL and any unknown style use the long pattern.
            default:
               pattern = rb.getString("duration.format.pattern.long");
        }

        MessageFormat fmt = new MessageFormat(pattern, pLocale);

        // The arguments are {0} total hours (not wrapped at 24), {1} minutes, {2} seconds and {3}
        // the separator. For example, 3725 s gives 1, 2 and 5.
        return fmt.format(new Object[] {
                new Long(value / 3600),
                new Long((value % 3600) / 60),
                new Long(value % 60), getTimeSeparator(pLocale),
               });
    }

    /**
     * Splits a duration (in milliseconds) into its display unit and parts
     * @param pNum The duration in milliseconds
     * @return Object[] of parts
     */
    private static Object[] splitIntervalParts(long pNum)
    {

        long num = pNum;
        if (pNum < 0)
            num = Math.abs(num);

        // "other" remains when every part is zero, that is, under one minute, and also for
        // MAX_LONG.
        String unit = UNITS[7];
        boolean isMaxLong = num == MAX_LONG;
        long seconds = num / 1000;
        long[] nums = new long[6];

        // A year counts as 365 days and a month as 30. Each later part comes from the remainder.
        // For 40 days (3,456,000 s): 0 years, 1 month, and 10 days left, giving 1 week and 10
        // days, because days are not reduced by weeks.
        nums[0] = seconds / (60 * 60 * 24 * 365);
        nums[1] = (seconds % (60 * 60 * 24 * 365)) / (60 * 60 * 24 * 30);
        nums[2] = (((seconds % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                        / (60 * 60 * 24)) / 7;
        nums[3] = ((seconds % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                        / (60 * 60 * 24);
        nums[4] = (((seconds % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                        % (60 * 60 * 24)) / (60 * 60);
        nums[5] = ((((seconds % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                        % (60 * 60 * 24)) % (60 * 60)) / 60;

        // The unit is the largest non-zero part. For example, 3 minutes gives "now" and 7 minutes
        // gives "minute".
        if (!isMaxLong)
        {
            for (int i = 0; i < nums.length; i++)
            {
                if (nums[i] > 0)
                {
                    if (i == 5 && nums[5] < FIVE)
                    {
                        unit = UNITS[6];
                    }
                    else
                    {
                        unit = UNITS[i];
                    }
                    break;
                }
            }
        }

        // Argument {0} is the unit and {1} to {6} are the year to minute counts used by
        // "interval.pattern".
        return new Object[]
        { unit, new Long(nums[0]), new Long(nums[1]), new Long(nums[2]),
                new Long(nums[3]), new Long(nums[4]), new Long(nums[5]), };
    }

    /**
     * Generates a more user friendly formatted duration string.
     * @param pMillis The duration in milliseconds
     * @param pLocale The locale for the pattern
     * @return The formatted duration String.
     */
    public static String formatInterval(long pMillis, Locale pLocale)
    {
        ResourceBundle rb =
                ResourceBundleUtil.getBundleForLocale(
                        "com.amazon.ebook.util.resources.DateUtilResources",
                        pLocale);
        String pattern = rb.getString("interval.pattern");
        Object[] parts = splitIntervalParts(pMillis);
        return MessageFormat.format(pattern, parts);
    }

    /**
     * Generates a more user friendly formatted duration String
     * from now, to the previous time.
     * @param pPrevious The previous date; if null, now is used
     * @return String The formatted duration String.
     */
    public static String formatIntervalSince(Date pPrevious)
    {
        Date now = new Date();
        Date previous = pPrevious;
        if (previous == null)
        {
            // A null date makes the duration 0.
            previous = now;
        }

        // The absolute value makes a future date format like a past one.
        long duration = Math.abs(now.getTime()
                                 - previous.getTime());

        // A future date is only logged, and only when TimeZoneUtil reports the check; the interval
        // is formatted either way.
        if (previous.after(now) && TimeZoneUtil.isBeforeEpochMonthNow()) {
            LOG.warning("formatInterval called while clock not set");
        }

        return formatInterval(duration, Locale.getDefault());
    }
    public static String a(long pDuration, Locale pLocale, int pStyle) { return formatLongDuration(pDuration, pLocale, pStyle); }

    /**
     * Formats a duration (in seconds) to a display string using the
     * locale's long duration patterns.
     * @param pDuration The duration in seconds; negative values count as 0
     * @param pLocale The locale of the user
     * @param pStyle The style of the date; with MEDIUM the hours part
     *         holds the total number of hours
     * @return The formatted duration
     */
    public static String formatLongDuration(long pDuration, Locale pLocale,
                                            int pStyle)
    {
        if (pLocale == null)
        {
            pLocale = Locale.getDefault();
        }

        ResourceBundle rb =
                ResourceBundleUtil.getBundleForLocale(
                        "com.amazon.ebook.util.resources.DateUtilResources",
                        pLocale);

        // The limits and the chosen patterns form one ChoiceFormat, so each pattern array must
        // have as many entries as there are limits.
        double[] values =
                (double[]) rb.getObject("long.duration.limits");

        String[] formats = null;

        switch (pStyle)
        {
            case LONG:
                formats = rb.getStringArray("long.duration.patterns.long");
                break;
            case MEDIUM:
                formats = rb.getStringArray("long.duration.patterns.medium");
                break;
            case SHORT:
                formats = rb.getStringArray("long.duration.patterns.short");
                break;
            case FULL:
            default:
                formats = rb.getStringArray("long.duration.patterns.full");
        }

        ChoiceFormat cf = new ChoiceFormat(values, formats);
        long duration;

        // Negative durations are clamped to 0, unlike formatDuration, which drops the sign.
        if (pDuration < 0)
            duration = 0;
        else
            duration = pDuration;

        // For example, 90,061 s gives 0 years, 0 months, 1 day, 1 hour, 1 minute and 1 second.
        long years = duration / (60 * 60 * 24 * 365);
        long months = (duration % (60 * 60 * 24 * 365)) / (60 * 60 * 24 * 30);
        long days = ((duration % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                / (60 * 60 * 24);

        long hours = (((duration % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                % (60 * 60 * 24)) / (60 * 60);
        long minutes = (((((duration % (60 * 60 * 24 * 365)) % (60 * 60 * 24 * 30))
                % (60 * 60 * 24)) % (60 * 60)) / 60);
        long seconds = duration % 60;

        if (MEDIUM == pStyle)
        {
            // For example, 90,061 s gives 25 hours here.
            hours = duration / (60 * 60);
        }

        // {0} is the whole duration in seconds, chosen on by the ChoiceFormat
        Object[] args = new Object[]
                {
                    new Long(duration),
                    new Long(years),      // {1}
                    new Long(months),     // {2}
                    new Long(days),       // {3}
                    new Long(hours),      // {4}
                    new Long(minutes),    // {5}
                    new Long(seconds),    // {6}
                    getTimeSeparator(pLocale), // {7}

                };

        // Only argument 0 appears in the outer pattern. The other arguments reach the output only
        // through the pattern the ChoiceFormat selects.
        MessageFormat fmt = new MessageFormat("{0}", pLocale);
        fmt.setFormatByArgumentIndex(0, cf);

       return fmt.format(args);
    }

    /**
     * Returns the text between the hour and the minute fields of the
     * locale's short time format.
     *
     * @param pLocale
     * @return the appropriate time separator for the locale
     */
    public static String getTimeSeparator(Locale pLocale)
    {
        if (pLocale == null)
        {
            pLocale = Locale.getDefault();
        }

        DateFormat dateFormat =
            DateFormat.getTimeInstance(DateFormat.SHORT, pLocale);
        // When hasAmPmMarker is true, the 0-23 and 1-24 fields are tracked, and otherwise the 0-11
        // and 1-12 fields. Both are tracked because a pattern holds only one of them. The one not
        // found keeps end index 0, so the maximum below picks the one that is present.
        FieldPosition hourField =
            new FieldPosition(hasAmPmMarker(pLocale) ? DateFormat.HOUR_OF_DAY0_FIELD : DateFormat.HOUR0_FIELD);
        FieldPosition hourOneField =
            new FieldPosition(hasAmPmMarker(pLocale) ? DateFormat.HOUR_OF_DAY1_FIELD : DateFormat.HOUR1_FIELD);
        FieldPosition minuteField =
            new FieldPosition(DateFormat.MINUTE_FIELD);

        StringBuffer sb = new StringBuffer();
        // A FieldPosition records just one field, so the time is formatted once per field.
        // Clearing the buffer keeps every index relative to the same text, and the last format
        // leaves that text in sb for the substring.
        dateFormat.format(new Date(), sb, hourField);
        sb.setLength(0);
        dateFormat.format(new Date(), sb, hourOneField);
        sb.setLength(0);
        dateFormat.format(new Date(), sb, minuteField);

        int startIndex = Math.max(hourField.getEndIndex(), hourOneField.getEndIndex());
        int endIndex = minuteField.getBeginIndex();
        // the minutes do not follow the hours, so there is no separator
        if (endIndex < startIndex) {
        	return "";
        }
        
        // For example, "10:30 AM" has the hour ending at 2 and the minute starting at 3, which
        // gives ":".
        return sb.substring( startIndex, endIndex);
    }

    /**
     * Returns true if the locale's long time format has an
     * hour-of-day (0-23) field.
     *
     * @param pLocale
     * @return true if the hour-of-day field is present.
     */
    public static boolean hasAmPmMarker(Locale pLocale)
    {
        if (pLocale == null)
        {
            pLocale = Locale.getDefault();
        }

        DateFormat dateFormat =
            DateFormat.getTimeInstance(DateFormat.LONG, pLocale);
        FieldPosition pos =
            new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD);

        StringBuffer sb = new StringBuffer();
        dateFormat.format(new Date(), sb, pos);
        // An end index of 0 means the field did not appear in the formatted time.
        if (pos.getEndIndex() == 0)
           return false;

        return true;
    }

    /**
     * Format date and time based on provided SimpleDateFormat style constants
     * If a non-null Date is passed then format that date
     * else format current date
     *
     * @param pDateStyle  the SimpleDateFormat style constant for date
     * @param pTimeStyle  the SimpleDateFormat style constant for time
     * @param pDate       date value to be formated; if null then takes current date
     * @return String     formated to dateTime as per style provided
     * @throws IllegalArgumentException
     */
    public static String formatDateTime(int pDateStyle, int pTimeStyle,
                                        Date pDate)
                                            throws IllegalArgumentException
    {
        return formatDateWith(DateFormat.getDateTimeInstance(pDateStyle, pTimeStyle), pDate);
    }

    /**
     * Format date based on provided SimpleDateFormat style constant
     * If a non-null param is passed, format that date param
     * else format current date
     *
     * @param pDateStyle  the SimpleDateFormat style constant for date
     * @param pDate       date value to be formated; if null then takes the current date
     * @return String     formated date as per style provided
     */
    public static String formatDate(int pDateStyle, Date pDate)
            throws IllegalArgumentException
    {
        return formatDateWith(DateFormat.getDateInstance(pDateStyle), pDate);
    }

    /**
     * Format date using a DateFormat instance
     * If a non-null Date is passed then format that date
     * else format current date
     *
     * @param pFormat the DateFormat to be used for formatting a date
     * @param pDate the Date to be formatted
     * @return String as per the DateFormat instance provided as input
     */

    public static String formatDateWith(DateFormat pFormat, Date pDate)
    {
        // If a non-null Date is passed then format that date
        // else format current date
        Date date =  pDate == null ? new FloatingDate() : pDate;

        // UTC is forced on the caller's own DateFormat and stays set after this returns.
        if (date instanceof FloatingDate)
        {
            // java.util.Date has wall clock time; this is a hint to force the DateFormat object to
            // use UTC as the time zone so that no time shift will occur
           pFormat.setTimeZone(UTC);
        }
        return pFormat.format(date);
    }

    /**
     * Format date using a com.ibm.icu.text.DateFormat instance
     * If a non-null Date is passed then format that date
     * else format current date
     *
     * @param pFormat the DateFormat to be used for formatting a date
     * @param pDate the Date to be formated
     * @return String as per the DateFomat instance provided as input
     */

    public static String formatDateWith(com.ibm.icu.text.DateFormat pFormat,
                                        Date pDate)
    {
        // If a non-null Date is passed then format that date
        // else format current date

        Date date = pDate == null ? new FloatingDate() : pDate;

        // This also changes the caller's ICU format permanently.
        if (date instanceof FloatingDate)
        {
            // java.util.Date has wall clock time; this is a hint to force the DateFormat object to
            // use UTC as the time zone so that no time shift will occur
           pFormat.setTimeZone(ICU_UTC);
        }

        return pFormat.format(date);
    }

    /**
     * Set UTC time zone for Date argument (by index) in a MessageFormat instance;
     * Note that since this method explicitly sets the TimeZone for the Formatter,
     * but the format(..) and parse(..) should still consider the Locale of the MessageFormat
     *
     * @param pFormatter
     * @param pHint The hint that says which argument is date argument
     */
    public static MessageFormat applyUtcToDateArgument(
        final MessageFormat pFormatter, int pHint)
    {
        // The formatter's lock is held while its formats are read and replaced.
        synchronized (pFormatter)
        {
            if (pFormatter == null)
            {
                return null;
            }
            Format[] formats =
                pFormatter.getFormatsByArgumentIndex();

            // sanity check for argument index hint
            if ((formats.length <= pHint) || (pHint < 0))
            {
                return pFormatter;
            }

            // Set TimeZone in formats(only one at pHint index)
            if (formats[pHint] instanceof DateFormat)
            {
                ((DateFormat) formats[pHint]).setTimeZone(UTC);

                pFormatter.setFormatByArgumentIndex(pHint, formats[pHint]);
            }
            else if (formats[pHint] instanceof com.ibm.icu.text.DateFormat)
            {
                ((com.ibm.icu.text.DateFormat) formats[pHint]).setTimeZone(ICU_UTC);
                pFormatter.setFormatByArgumentIndex(pHint, formats[pHint]);
            }
            return pFormatter;
        }
    }

    /**
     * Set UTC time zone for all Date formats in a MessageFormat instance;
     * Note that since this method explicitly sets the TimeZone for the Formatter,
     * but the format(..) and parse(..) should still consider the Locale of the MessageFormat
     *
     * @param pFormatter
     */
    public static MessageFormat applyUtcToDateFormats(
        final MessageFormat pFormatter)
    {
        synchronized (pFormatter)
        {
            if (pFormatter == null)
            {
                return pFormatter;
            }

            Format[] formats =
                pFormatter.getFormats();

            for (int i = 0; i < formats.length; i++)
            {
                // Set TimeZone in formats(only ones which are date formats)
                if (formats[i] instanceof DateFormat)
                {
                    ((DateFormat) formats[i]).setTimeZone(UTC);
                    // The index is the format's position in getFormats, not an argument index.
                    pFormatter.setFormat(i, formats[i]);
                } // Set TimeZone in formats(only ones which are date formats)
                else if (formats[i] instanceof com.ibm.icu.text.DateFormat)
                {
                    ((com.ibm.icu.text.DateFormat) formats[i]).setTimeZone(ICU_UTC);
                    pFormatter.setFormat(i, formats[i]);
                }
            }
            return pFormatter;
        }
    }

    /**
     * Set UTC time zone for Date argument (by index) in a MessageFormat instance;
     * Note that since this method explicitly sets the TimeZone for the Formatter,
     * but the format(..) and parse(..) should still consider the Locale of the MessageFormat
     *
     * @param pFormatter
     * @param pHint The hint that says which argument is date argument
     */
    public static java.text.MessageFormat applyUtcToDateArgument(
        final java.text.MessageFormat pFormatter, int pHint)
    {
        // The formatter's lock is held while its formats are read and replaced.
        synchronized (pFormatter)
        {
            if (pFormatter == null)
            {
                return null;
            }
            Format[] formats =
                pFormatter.getFormatsByArgumentIndex();

            // sanity check for argument index hint
            if ((formats.length <= pHint) || (pHint < 0))
            {
                return pFormatter;
            }

            // Set TimeZone in formats(only one at pHint index)
            if (formats[pHint] instanceof DateFormat)
            {
                ((DateFormat) formats[pHint]).setTimeZone(UTC);

                pFormatter.setFormatByArgumentIndex(pHint, formats[pHint]);
            }
            else if (formats[pHint] instanceof com.ibm.icu.text.DateFormat)
            {
                ((com.ibm.icu.text.DateFormat) formats[pHint]).setTimeZone(ICU_UTC);
                pFormatter.setFormatByArgumentIndex(pHint, formats[pHint]);
            }
            return pFormatter;
        }
    }

    /**
     * Set UTC time zone for all Date formats in a MessageFormat instance;
     * Note that since this method explicitly sets the TimeZone for the Formatter,
     * but the format(..) and parse(..) should still consider the Locale of the MessageFormat
     *
     * @param pFormatter
     */
    public static java.text.MessageFormat applyUtcToDateFormats(
        final java.text.MessageFormat pFormatter)
    {
        synchronized (pFormatter)
        {
            if (pFormatter == null)
            {
                return pFormatter;
            }

            Format[] formats =
                pFormatter.getFormats();

            for (int i = 0; i < formats.length; i++)
            {
                // Set TimeZone in formats(only ones which are date formats)
                if (formats[i] instanceof DateFormat)
                {
                    ((DateFormat) formats[i]).setTimeZone(UTC);
                    // The index is the format's position in getFormats, not an argument index.
                    pFormatter.setFormat(i, formats[i]);
                } // Set TimeZone in formats(only ones which are date formats)
                else if (formats[i] instanceof com.ibm.icu.text.DateFormat)
                {
                    ((com.ibm.icu.text.DateFormat) formats[i]).setTimeZone(ICU_UTC);
                    pFormatter.setFormat(i, formats[i]);
                }
            }
            return pFormatter;
        }
    }

    /**
     * Format pattern.
     *
     * @param pPattern the pattern.
     * @return message format
     */
    public static MessageFormat formatWithPattern(String pPattern)
    {
        // ICU resolves the pattern as a skeleton for the default locale, and UTC is applied so
        // that the formatted dates do not shift.
        MessageFormat fmt = new MessageFormat("{0}");
        com.ibm.icu.text.DateFormat df = com.ibm.icu.text.DateFormat
                .getPatternInstance(pPattern);
        fmt.setFormatByArgumentIndex(0, df);
        return applyUtcToDateFormats(fmt);
    }

    public static Date parseDate(String pDateStr) { return parseIsoDate(pDateStr); }
    public static String formatDate(Date pDate) { return formatIsoDate(pDate); }
    public static MessageFormat a(MessageFormat pFormatter) { return applyUtcToDateFormats(pFormatter); }
    public static java.text.MessageFormat a(java.text.MessageFormat pFormatter) { return applyUtcToDateFormats(pFormatter); }
    public static MessageFormat createDateFormat(MessageFormat pFormatter) { return applyUtcToDateFormats(pFormatter); }
    public static java.text.MessageFormat createMessageFormat(java.text.MessageFormat pFormatter) { return applyUtcToDateFormats(pFormatter); }
    public static java.text.MessageFormat localizeFormat(java.text.MessageFormat pFormatter) { return applyUtcToDateFormats(pFormatter); }
}
