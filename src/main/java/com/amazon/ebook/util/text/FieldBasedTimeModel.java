package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.DateFormatSymbols;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keeps seven time fields in a fixed array (see FIELD_IDS) and rebuilds an inner calendar from
 * them on demand; the calendar is cleared and refilled before each use, so the array, not the
 * calendar, holds the current value.
 */
public class FieldBasedTimeModel { 

    /** Calendar. */
    private Calendar calendar;

    /** Has changes. */
    private boolean hasChanges = false;

    /** Hour24. */
    private boolean hour24;

    /** Date field order. */
    int dateFieldOrder;

    /** Time field order. */
    int timeFieldOrder;

    /** Max year. */
    private int maxYear;

    /** Min Year. */
    private int minYear;

    /** Month names. */
    private String[] monthNames;

    /** Second. */
    public static final int SECOND = Calendar.SECOND;

    /** Minute. */
    public static final int MINUTE = Calendar.MINUTE;

    /** Hour. */
    public static final int HOUR = Calendar.HOUR_OF_DAY;

    /** Day. */
    public static final int DAY = Calendar.DATE;

    /** Month. */
    public static final int MONTH = Calendar.MONTH;

    /** Year. */
    public static final int YEAR = Calendar.YEAR;

    /** UTC zone. */
    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");

    /** Undefined. */
    public static final int UNDEFINED = -1;

    /** Year/month/day format. */
    public static final int DATE_ORDER_YMD = 1;

    /** Month/day/year format. */
    public static final int DATE_ORDER_MDY = 0;

    /** Day/month/year format. */
    public static final int DATE_ORDER_DMY = 2;

    /** Am/pm first in the time format. */
    public static final int TIME_AMPM_FIRST = 1;

    /** Am/pm last in the time format. */
    public static final int TIME_AMPM_LAST = 0;

    /** AM index. */
    public static final int AM = 0;

    /** PM index. */
    public static final int PM = 1;

    /** AM/PM field .
     * @see java.util.Calendar */
    public static final int AM_PM_FIELD = Calendar.AM_PM;

    /** None field. */
    public static final int NONE = UNDEFINED;

    /**
     * Two-digit years parse as BASE_YEAR + n, and one-digit years fall back to BASE_YEAR + n * 10;
     * for example "7" gives 2007, or 2070 if 2007 is out of range.
     */
    private static final int BASE_YEAR = 2000;

    static final int DEFAULT_MAX_YEAR = 2126;

    /** Resource bundle name. */
    private static final String RB_NAME =
        "com.amazon.ebook.util.text.resources.FieldBasedTimeModelData";

    /** Date patterns. */
    private String[] datePatterns = null;

    /** Field values, stored in the order of FIELD_IDS. */
    protected volatile int[] fieldValues = new int[7];

    /** Field IDs. */
    private static final int[] FIELD_IDS = new int[] {
        SECOND, MINUTE, HOUR, DAY, MONTH, YEAR, AM_PM_FIELD };

    /** Locale. */
    private Locale locale;

    /**
     * Constructs a <code>FieldBasedTimeModel</code> object.
     */
    protected FieldBasedTimeModel() {
        // A negative order means not yet computed; the getters compute it lazily on first call and
        // cache it.
        this.dateFieldOrder = UNDEFINED;
        this.timeFieldOrder = UNDEFINED;
    }

    /**
     * Creates and initializes the model with the default time zone and a
     * default locale.
     *
     * @return model FieldBasedTimeModel
     */
    public static FieldBasedTimeModel createDefault() {
        return createWithZone(new Date(), Locale.getDefault(), TimeZone.getDefault());
    }

    /**
     * Creates and initializes the model with the given locale and all of its data.
     *
     * @param locale Locale
     * @return model FieldBasedTimeModel
     */
    public static FieldBasedTimeModel createForLocale(final Locale locale) {
        return createWithZone(new Date(), locale, TimeZone.getDefault());
    }

    /**
     * Creates and initializes the model with date and locale data and the default
     * time zone.
     *
     * @param date Date
     * @param locale Locale
     * @return model FieldBasedTimeModel
     */
    public static FieldBasedTimeModel createAt(final Date date, final Locale locale) {
        return createWithZone(date, locale, TimeZone.getDefault());
    }

    /**
     * Creates and initializes the model with custom date, locale and time zone.
     *
     * @param date Date
     * @param locale Locale
     * @param tz TimeZone
     * @return model FieldBasedTimeModel
     */
    public static FieldBasedTimeModel createWithZone(Date date,
        final Locale locale, final TimeZone tz) {
        if (date == null) {
            date = new Date();
        }
        Locale l = locale;
        if (l == null) {
            l = Locale.getDefault();
        }
        TimeZone zone = tz;
        if (zone == null) {
            zone = utcZone;
        }
        FieldBasedTimeModel model = new FieldBasedTimeModel();
        // Entries of this array are indexed by the position in FIELD_IDS (see formatField and
        // getMonthNames), so the bundle's order must match FIELD_IDS.
        model.datePatterns = ResourceBundleUtil.getBundle(RB_NAME, l)
            .getStringArray("date.time.patterns");
        model.locale = l;
        model.calendar = new GregorianCalendar(zone, model.locale);
        // Must run after datePatterns, locale and calendar are set, since getMonthNames reads all
        // three; monthNames is still null here, so the names are built rather than returned.
        model.monthNames = model.getMonthNames();
        model.updateFromDate(date);
        // The initial load counts as no change, so the first consumeChanges returns false.
        model.hasChanges = false;
        model.hour24 = model.detectHour24();
        model.minYear = model.calendar.getActualMinimum(Calendar.YEAR);
        model.maxYear = DEFAULT_MAX_YEAR;
        return model;
    }

    /**
     * Sets the field.
     *
     * @param field int
     * @param value int
     */
    protected void setField(final int field, final int value) {
        synchronized (this.calendar) {
            this.calendar.clear();
            // Arguments are year, month, day, hour, minute, second, taken from fieldValues indexes
            // 5 down to 0 in FIELD_IDS order.
            this.calendar.set(
                this.fieldValues[5],
                this.fieldValues[4],
                this.fieldValues[3],
                this.fieldValues[2],
                this.fieldValues[1],
                this.fieldValues[0]);
            // Because the calendar is lenient, an out-of-range result rolls over into the next
            // field; for example, setting February on the 31st first gives a March date.
            this.calendar.set(field, value);
            if (field == MONTH) {
                // Clamp the day to the month's length until the month no longer rolls over.
                int i = this.calendar.get(field);
                // Each pass pins the day to the last day of the current month; January 31 with
                // value 1 rolls to March 3, then becomes March 31, then setting February gives the
                // 28th or 29th and the loop ends.
                while (i != value) {
                    this.calendar.set(field, value);
                    this.calendar.set(Calendar.DATE, this.calendar.getActualMaximum(Calendar.DATE));
                    i = this.calendar.get(field);
                }
            }
            this.hasChanges = false;
            // Stops before the last entry, AM_PM_FIELD, which is not read from the calendar but
            // derived from HOUR below.
            for (int j = 0; j < FIELD_IDS.length - 1; j++) {
                int i = this.calendar.get(FIELD_IDS[j]);
                if (this.fieldValues[j] != i) {
                    this.fieldValues[j] = i;
                    int k = indexOfField(AM_PM_FIELD);
                    if (FIELD_IDS[j] == HOUR) {
                        int l = this.fieldValues[k];
                        this.fieldValues[k] = (i < 12) ? AM : PM;
                        // An AM/PM flip alone counts as a change, even when HOUR is the field
                        // being set.
                        this.hasChanges = (l != this.fieldValues[k]) || this.hasChanges;
                    }
                    // Only fields that changed as a side effect mark changes; the field the caller
                    // set does not.
                    if (FIELD_IDS[j] != field) {
                        this.hasChanges = true;
                    }
                }
            }
        }
    }

    /**
     * Updates data from a given Date object.
     *
     * @param date Date
     */
    protected void updateFromDate(final Date date) {
        synchronized (this.calendar) {
            this.calendar.setTime(date);
            this.hasChanges = false;
            for (int i = 0; i < FIELD_IDS.length - 1; i++) {
                int j = this.calendar.get(FIELD_IDS[i]);
                if (this.fieldValues[i] != j) {
                    this.fieldValues[i] = j;
                    if (FIELD_IDS[i] == HOUR) {
                        // AM/PM is derived from HOUR_OF_DAY: hours 0 to 11 are AM and 12 to 23 are
                        // PM.
                        this.fieldValues[indexOfField(AM_PM_FIELD)] = (j < 12) ? AM : PM;
                    }
                    this.hasChanges = true;
                }
            }
        }
    }

    /**
     * Resets the inner calendar from the field values and returns a clone of it.
     *
     * @return Calendar
     */
    protected Calendar cloneCalendar() {
        synchronized (this.calendar) {
            this.calendar.clear();
            // Rebuilding from fieldValues makes the calendar match the stored fields before
            // cloning; callers get a copy they can change without affecting the model.
            this.calendar.set(fieldValues[5], fieldValues[4], fieldValues[3],
                fieldValues[2], fieldValues[1], fieldValues[0]);
            return (Calendar) this.calendar.clone();
        }
    }

    /**
     * Returns the value for a field.
     *
     * @param field int
     * @return value int
     */
    public int get(final int field) {
        // A field not in FIELD_IDS gives index -1, and this access then throws
        // ArrayIndexOutOfBoundsException.
        return fieldValues[indexOfField(field)];
    }

    /**
     * Returns array of field values.
     *
     * @return rv[]
     */
    public int[] getFieldValues() {
        // This locks fieldValues, while setField and updateFromDate lock the calendar, so the copy
        // is not made under the same lock as the writes.
        synchronized (this.fieldValues) {
            final int[] rv = new int[7];
            for (int i = 0; i < this.fieldValues.length; i++) {
                rv[i] = this.fieldValues[i];
            }
            return rv;
        }
    }

    /**
     * Returns whether 24-hour time is used.
     *
     * @return boolean
     */
    public boolean isHour24() {
        return this.hour24;
    }

    /**
     * Sets the hour24 setting.
     *
     * @param aHour24 boolean
     */
    public void setHour24(final boolean aHour24) {
        this.hour24 = aHour24;
    }

    /**
     * Sets the maximum year, lowering the minimum year if needed.
     *
     * @param aMaxYear int
     */
    public void setMaxYear(final int aMaxYear) {
        if (aMaxYear > this.calendar.getActualMaximum(Calendar.YEAR)
            || aMaxYear < this.calendar.getActualMinimum(Calendar.YEAR)) {
            throw new IllegalArgumentException();
        }
        if (aMaxYear < this.minYear) {
            this.minYear = aMaxYear;
        }
        this.maxYear = aMaxYear;
    }

    /**
     * Sets the minimum year, raising the maximum year if needed.
     *
     * @param aMinYear int
     */
    public void setMinYear(final int aMinYear) {
        if (aMinYear > this.calendar.getActualMaximum(Calendar.YEAR)
            || aMinYear < this.calendar.getActualMinimum(Calendar.YEAR)) {
            throw new IllegalArgumentException();
        }
        if (aMinYear > this.maxYear) {
            this.maxYear = aMinYear;
        }
        this.minYear = aMinYear;
    }

    /**
     * Returns max year.
     *
     * @return maxYear int
     */
    public int getMaxYear() {
        return this.maxYear;
    }

    /**
     * Returns min year.
     *
     * @return minYear int
     */
    public int getMinYear() {
        return this.minYear;
    }

    /**
     *Resets the changed flag and returns its previous value.
     *
     * @return previous
     */
    public boolean consumeChanges() {
        synchronized (this.fieldValues) {
            boolean previous = this.hasChanges;
            this.hasChanges = false;
            return previous;
        }
    }

    /**
     * Gets the index of the specific field.
     *
     * @param field int
     * @return rv
     */
    public int indexOfField(final int field) {
        int rv = UNDEFINED;
        for (int i = 0; i < FIELD_IDS.length; i++) {
            if (field == FIELD_IDS[i]) {
                rv = i;
                break;
            }
        }
        return rv;
    }

    /**
     * Set the value of a field.
     *
     * @param field int
     * @param value int
     * @return boolean
     */
    public boolean setFieldValue(final int field, final int value) {

        // Returns false for unknown fields instead of throwing.
        if (field != SECOND && field != MINUTE && field != HOUR && field != DAY
            && field != MONTH && field != YEAR && field != AM_PM_FIELD) {
            return false;
        }
        if (field == AM_PM_FIELD) {
            if (value != AM && value != PM) {
                return false;
            } else if (value == this.fieldValues[indexOfField(AM_PM_FIELD)]) {
                return true;
            }
            int hour = this.fieldValues[indexOfField(HOUR)];
            if (value == AM && hour > 11) {
                // AM/PM is changed by moving HOUR_OF_DAY by 12, for example 15 to 3, and setField
                // then recomputes the marker.
                setField(HOUR, hour - 12);
                return true;
            }
            if (value == PM && hour < 12) {
                setField(HOUR, hour + 12);
                return true;
            }
            return false;
        }
        Calendar c = cloneCalendar();

        // The year must be within minYear..maxYear as well as the calendar's own bounds.
        if (field == Calendar.YEAR
            && (value > this.maxYear || value < this.minYear)) {
            return false;
        }
        // Bounds come from the current date, so a day of 31 is rejected while the month is
        // February.
        if (value > c.getActualMaximum(field) || value < c.getActualMinimum(field)) {
            return false;
        }

        setField(field, value);
        return true;
    }

    /**
     * Returns the inner calendar's timezone.
     *
     * @return timeZone TimeZone
     */
    public TimeZone getTimeZone() {
        return this.calendar.getTimeZone();
    }

    /**
     * Gets the order of year, month and day in the short date format.
     *
     * @return dateFieldOrder
     */
    public int getDateFieldOrder() {
        if (this.dateFieldOrder < 0) {
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, this.locale);
            FieldPosition yearFP = new FieldPosition(DateFormat.YEAR_FIELD);
            FieldPosition monthFP = new FieldPosition(DateFormat.MONTH_FIELD);
            FieldPosition dayFP = new FieldPosition(DateFormat.DATE_FIELD);
            StringBuffer buf = new StringBuffer();
            df.format(new Date(), buf, yearFP);
            int yearPos = yearFP.getBeginIndex();
            buf.setLength(0);
            df.format(new Date(), buf, monthFP);
            int monthPos = monthFP.getBeginIndex();
            buf.setLength(0);
            df.format(new Date(), buf, dayFP);
            int dayPos = dayFP.getBeginIndex();
            // Decides only by which field starts first: year before month means YMD, otherwise
            // month before day means MDY, otherwise DMY.
            if (yearPos < monthPos) {
                this.dateFieldOrder = DATE_ORDER_YMD;
            } else if (monthPos < dayPos) {
                this.dateFieldOrder = DATE_ORDER_MDY;
            } else {
                this.dateFieldOrder = DATE_ORDER_DMY;
            }
        }
        return this.dateFieldOrder;
    }

    /**
     * Gets whether the am/pm marker comes before or after the minutes.
     *
     * @return timeFieldOrder
     */
    public int getTimeFieldOrder() {
        if (this.timeFieldOrder < 0) {
            DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, this.locale);
            FieldPosition amPmFP = new FieldPosition(DateFormat.AM_PM_FIELD);
            FieldPosition minFP = new FieldPosition(DateFormat.MINUTE_FIELD);
            StringBuffer buf = new StringBuffer();
            df.format(new Date(), buf, amPmFP);
            int amPmPos = amPmFP.getBeginIndex();
            buf.setLength(0);
            df.format(new Date(), buf, minFP);
            int minPos = minFP.getBeginIndex();
            // If the pattern has no AM/PM marker, its begin index is 0 and the result is
            // TIME_AMPM_FIRST.
            if (amPmPos < minPos) {
                this.timeFieldOrder = TIME_AMPM_FIRST;
            } else {
                this.timeFieldOrder = TIME_AMPM_LAST;
            }
        }
        return this.timeFieldOrder;
    }

    /**
     * Gets the separator used in time display (":").
     *
     * @return String
     */
    public String getTimeSeparator() {
        // Formats the current time once per field and takes the text between the end of whichever
        // hour field matched and the start of the minutes.
        DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, this.locale);
        FieldPosition hourFP = detectHour24()
            ? new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD)
            : new FieldPosition(DateFormat.HOUR0_FIELD);
        FieldPosition hour1FP = detectHour24()
            ? new FieldPosition(DateFormat.HOUR_OF_DAY1_FIELD)
            : new FieldPosition(DateFormat.HOUR1_FIELD);
        FieldPosition minFP = new FieldPosition(DateFormat.MINUTE_FIELD);
        StringBuffer buf = new StringBuffer();
        df.format(new Date(), buf, hourFP);
        buf.setLength(0);
        df.format(new Date(), buf, hour1FP);
        buf.setLength(0);
        df.format(new Date(), buf, minFP);
        final int hourEnd = Math.max(hourFP.getEndIndex(), hour1FP.getEndIndex());
        final int minBegin = minFP.getBeginIndex();
        // If the minutes do not follow the hour, an empty separator is returned.
        if (minBegin <= hourEnd) {
            return "";
        }
        return buf.substring(hourEnd, minBegin);
    }

    /**
     * Sets the time.
     *
     * @param aDate Date
     */
    public void setTime(final Date aDate) {
        updateFromDate(aDate);
    }

    /**
     * Get current time.
     *
     * @return Date
     */
    public Date getTime() {
        return cloneCalendar().getTime();
    }

    /**
     * Returns the localized AM/PM strings.
     *
     * @return DateFormatSymbols String[]
     */
    public String[] getAmPmStrings() {
        return new DateFormatSymbols(this.locale).getAmPmStrings();
    }

    /**
     * Current is AM.
     *
     * @return boolean
     */
    public boolean isAm() {
        Calendar c = cloneCalendar();
        return (c.get(Calendar.AM_PM) == Calendar.AM);
    }

    /**
     * Current is PM.
     *
     * @return boolean
     */
    public boolean isPm() {
        return !isAm();
    }

    /**
     * Format the field.
     *
     * @param field int
     * @param value int
     * @return field formatted
     */
    public String formatField(final int field, final int value) {
        if (value < 0) {
            return null;
        }
        // Months use the cached names; other fields, and month values past the end of the array,
        // are formatted with the bundle pattern.
        if (field == Calendar.MONTH && value < this.monthNames.length) {
            return this.monthNames[value];
        }
        Calendar c = new GregorianCalendar(utcZone, this.locale);
        c.clear();
        c.set(field, value);
        // In 24-hour mode the hour uses the pattern stored at the AM_PM_FIELD index of
        // datePatterns.
        int f = (field == HOUR && this.hour24) ? AM_PM_FIELD : field;
        SimpleDateFormat sdf = new SimpleDateFormat(this.datePatterns[indexOfField(f)],
            this.locale);
        sdf.setTimeZone(utcZone);
        return sdf.format(c.getTime());
    }

    /**
     * Detects whether provided locale uses 24-hour format.
     *
     * @return hour24
     */
    public boolean detectHour24() {
        DateFormat df = DateFormat.getTimeInstance(DateFormat.LONG, this.locale);
        FieldPosition hourFP = new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD);
        StringBuffer buf = new StringBuffer();
        df.format(new Date(), buf, hourFP);
        // An end index of 0 means no 0-23 hour field was found in the long time pattern.
        return hourFP.getEndIndex() != 0;
    }

    /**
     * Returns the field maximum.
     *
     * @param field int
     * @param actual boolean
     * @return actual
     */
    public int getFieldMaximum(final int field, final boolean actual) {
        Calendar c = cloneCalendar();
        return (actual) ? c.getActualMaximum(field) : c.getMaximum(field);
    }

    /**
     * Returns the field minimum.
     *
     * @param field int
     * @param actual boolean
     * @return actual
     */
    public int getFieldMinimum(final int field, final boolean actual) {
        Calendar c = cloneCalendar();
        return (actual) ? c.getActualMinimum(field) : c.getMinimum(field);
    }

    /**
     * Retrieves the locale-specific month names.
     *
     * @return String[]
     */
    public final String[] getMonthNames() {
        if (this.monthNames != null) {
            return this.monthNames;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(
            this.datePatterns[indexOfField(MONTH)], this.locale);
        sdf.setTimeZone(utcZone);
        Calendar c = new GregorianCalendar(utcZone, this.locale);
        c.clear();
        // The 15th is valid in every month, so setting each month does not roll over into the
        // next.
        c.set(Calendar.DATE, 15);
        List < String > months = new ArrayList < String >();
        int maxMonth = getFieldMaximum(Calendar.MONTH, false);
        for (int i = 0; i <= maxMonth; i++) {
            c.set(Calendar.MONTH, i);
            months.add(sdf.format(c.getTime()));
        }
        return months.toArray(new String[months.size()]);
    }

    /**
     * Returns the Locale.
     *
     * @return this.locale
     */
    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Parses the field.
     *
     * @param field int
     * @param value String
     * @return rv
     */
    public int parseField(final int field, final String value) {
        if (indexOfField(field) < 0) {
            return UNDEFINED;
        }
        int rv = UNDEFINED;
        if (field == AM_PM_FIELD) {
            String[] amPm = getAmPmStrings();
            for (int i = 0; i < amPm.length; i++) {
                // Input is matched as a case-insensitive prefix of the AM/PM names, so an empty
                // string matches the first entry.
                if (amPm[i].toLowerCase(Locale.US)
                    .startsWith(value.toLowerCase(Locale.US))) {
                    return (i == AM) ? AM : PM;
                }
            }
            return UNDEFINED;
        }
        NumberFormat nf = NumberFormat.getInstance(this.locale);
        nf.setParseIntegerOnly(true);
        ParsePosition position = new ParsePosition(0);
        try {
            Number n = nf.parse(value, position);
            // Requires the whole string to be consumed; trailing text gives UNDEFINED.
            if (position.getErrorIndex() < 0) {
                if (n != null && position.getIndex() >= value.length()) {
                    int number = n.intValue();
                    Calendar c = cloneCalendar();
                    int f = (field == HOUR) ? (this.hour24 ? Calendar.HOUR_OF_DAY
                        : Calendar.HOUR) : field;
                    int max = c.getMaximum(f);
                    int min = c.getMinimum(f);
                    if (field == Calendar.YEAR) {
                        max = this.maxYear;
                        min = this.minYear;
                    }
                    if (field == Calendar.MONTH) {
                        // Months are entered counting from 1 but stored counting from 0.
                        number--;
                        max = c.getActualMaximum(field);
                    } else if (f == Calendar.HOUR) {
                        // In 12-hour mode the accepted range is 1 to 12 instead of the calendar's
                        // 0 to 11.
                        max = (max == 11) ? 12 : max;
                        min = (min == 0) ? 1 : min;
                    } else if (field == Calendar.YEAR) {
                        int temp = number + BASE_YEAR;
                        if (temp >= min && temp <= max) {
                            rv = temp;
                        } else {
                            temp = number * 10 + BASE_YEAR;
                            rv = (temp >= min && temp <= max) ? temp : rv;
                        }
                        return rv;
                    }
                    if (number < min || number > max) {
                        return rv;
                    }
                    if (f == Calendar.HOUR) {
                        // 12 maps to 0; when the current marker is PM the result is returned as a
                        // 0-23 hour, for example 3 becomes 15.
                        number = (number == 12) ? 0 : number;
                        if (this.fieldValues[indexOfField(AM_PM_FIELD)] == PM) {
                            return (number + 12);
                        }
                    }
                    rv = number;
                }
            } else if (field == MONTH) {
                String[] monthNames = getMonthNames();
                String value1 = value.toUpperCase(this.locale);
                for (int i = 0; i < monthNames.length; i++) {
                    String name = monthNames[i].toUpperCase(this.locale);
                    if (name.startsWith(value1)) {
                        return i;
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            rv = UNDEFINED;
        }
        return rv;
    }

}
