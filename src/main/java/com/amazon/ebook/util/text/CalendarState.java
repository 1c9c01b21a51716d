package com.amazon.ebook.util.text;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Model of the state of a Calendar. The values of the fields in a calendar are
 * kept within the class for efficient access.
 * 
 * Also provides useful calendar-related information that is locale dependent,
 * such as month names, AM/PM strings, formatting, order of date fields, time
 * separator, minimum and maximum field values for fields in the applicable
 * calendar.
 */
public class CalendarState {
    private Locale locale;
    private Calendar calendar;
    private boolean fieldsChanged = false;
    private boolean lenient;
    int dateOrder;
    private int maxYear;
    private int minYear;
    
    public static final int SECOND_FIELD = 13;

    public static final int MINUTE_FIELD = 12;

    public static final int HOUR_FIELD = 11;

    public static final int DAY_FIELD = 5;

    public static final int MONTH_FIELD = 2;

    public static final int YEAR_FIELD = 1;

    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    
    public static final int ONE = 1;
    
    public static final int ZERO = 0;
    
    public static final int TWO = 2;
    
    public static final int ZERO_INDEX = 0;
    
    public static final int ONE_INDEX = 1;

    private static final int BASE_YEAR = 2000;

    public static final int AM_PM_FIELD = 9;

    static final String FIELD_PATTERNS [] =
        { "s", "mm", "h", "D", "MMM", "yyyy", "H" };

    protected volatile int [] fields = new int[7];
    
    private static final int FIELD_IDS [] = { 
            SECOND_FIELD, 
            MINUTE_FIELD, 
            HOUR_FIELD,
            DAY_FIELD,
            MONTH_FIELD,
            YEAR_FIELD,
            AM_PM_FIELD
    };

    public static final int NOT_FOUND = -1;

    protected CalendarState() {
        dateOrder = -1;
    }

    public static CalendarState getInstance() {
        return create( new Date(), Locale.getDefault(), TimeZone.getDefault() );
    }
    
    public static CalendarState forLocale( Locale locale ) {
        return create( new Date(), locale, TimeZone.getDefault());
    }
    
    public static CalendarState forDate( Date date, Locale locale ) {
        return create( date, locale, TimeZone.getDefault());
    }
    
    public static CalendarState create( Date date, Locale locale, TimeZone zone ) {
        if ( date == null ) {
            date = new Date();
        }
        if ( locale == null ) {
            locale = Locale.getDefault();
        }
        if ( zone == null ) {
            zone = UTC;
        }
        CalendarState state;
        (state = new CalendarState()).locale = locale;
        state.calendar = new GregorianCalendar(zone, state.locale);
        state.applyDate(date);
        state.fieldsChanged = false;
        state.lenient = state.is24HourClock();
        state.minYear = state.calendar.getActualMinimum( YEAR_FIELD );
        state.maxYear = state.calendar.getActualMaximum( YEAR_FIELD );
        return state;
    }
    
    /**
     * Set the specified <code>field</code> of the current <code>Calendar</code>
     * to the specified <code>value</code> and update the stored field values,
     * including the AM/PM state.
     */
    protected void setCalendarField( int field, int value ) {
        synchronized( calendar ) {
            int fieldId;
            int amPmIndex;
            int oldAmPm;
            // The calendar is cleared and rebuilt from the stored fields first, so only the one
            // requested field differs from the cached state.
            calendar.clear();
            // Argument order is year, month, day, hour, minute, second, which is the reverse of
            // the order of FIELD_IDS.
            calendar.set( fields[5], fields[4], fields[3], fields[2],
                    fields[1], fields[0] );
            calendar.set(field, value);
            // if you set a different month, the day -might- have to change
            if ( field == MONTH_FIELD ) {
                int returnValue = calendar.get( field );
                // A lenient calendar rolls an overlong day into the next month, for example
                // January 31 set to February becomes March 3. The day is clamped to the last day
                // of the requested month until the month holds.
                while (returnValue != value) {
                    calendar.set( MONTH_FIELD, value);
                    calendar.set( DAY_FIELD, calendar.getActualMaximum( DAY_FIELD ) );
                    returnValue = calendar.get( field );
                }
            }
            fieldsChanged = false;
            // The loop stops before the last entry, AM_PM_FIELD, because that value is derived
            // from the hour and not read from the calendar.
            for(int i = 0; i < FIELD_IDS.length - 1;) {
                fieldId = calendar.get( FIELD_IDS[i] );
                // a different field value must have resulted
                if (fields[i] != fieldId) {
                    fields[i] = fieldId;
                    // if you set the hour, make sure AM/PM changes if necessary
                    if ( FIELD_IDS[i] == HOUR_FIELD) {
                        amPmIndex = indexOfField(AM_PM_FIELD);
                        oldAmPm = fields[amPmIndex];
                        // 0 is AM, 1 is PM
                        fields[amPmIndex] = (fieldId < (HOUR_FIELD+1)) ? 0 : 1;
                        fieldsChanged = oldAmPm != fields[amPmIndex] || fieldsChanged;
                    }
                    // Only a change to a field other than the one that was set counts as a side
                    // effect. For example, a clamped day after a month change sets the flag.
                    if ( FIELD_IDS[i] != field )
                    fieldsChanged = true;
                }
                i++;
            }
        }
    }

    /**
     * Update the fields in the currentCalendar to reflect the passed in date.
     */
    protected void applyDate( Date date ) {
        synchronized( calendar ) {
            int fieldId;
            calendar.setTime( date );
            fieldsChanged = false;
            for(int i = 0; i < FIELD_IDS.length - 1;) {
                fieldId = calendar.get( FIELD_IDS[i] );
                // a different field value must have resulted
                if (fields[i] != fieldId) {
                    fields[i] = fieldId;
                    if ( FIELD_IDS[i] == HOUR_FIELD) {
                        fields[indexOfField(AM_PM_FIELD)] = (fieldId < 12) ? 0 : 1;
                    }
                    fieldsChanged = true;
                }
                i++;
            }
        }
    }
    
    /**
     * The shared calendar is rebuilt from the cached fields, and a clone is returned, so callers
     * cannot disturb the shared instance.
     */
    protected Calendar snapshotCalendar() {
        synchronized( calendar ){
            calendar.clear();
            calendar.set( fields[5], fields[4], fields[3], fields[2],
                    fields[1], fields[0] );
            return (Calendar) calendar.clone();
        }
    }

    /**
     * Get the value of the specified field. Must be one of the defined field
     * constants in this class.
     */
    public int get( int field ) {
        return fields[indexOfField(field)];
    }
    
    /**
     * Return a copy of the seven current field values, in the order of the
     * field constants of this class.
     */
    public int[] getFields() {
        // This locks on the array object and not on the calendar, so it does not exclude updates
        // that hold the calendar lock.
        synchronized(fields) {
            int newFields[] = new int[7];
            for( int i = 0; i < fields.length; i++) {
                newFields[i] = fields[i];
            }
            return newFields;
        }
    }

    /**
     * Whether hour values are parsed on a 24-hour clock.
     */
    public boolean isLenient() {
        return lenient;
    }

    /**
     * Set whether hour values are parsed on a 24-hour clock.
     */
    public void setLenient( boolean lenient ) {
        this.lenient = lenient;
    }

    /**
     * Set the maximum year that the calendar will go to.
     */
    public void setMaxYear( int year ) {
        // Both limits are checked against the calendar's own year range. If the new maximum falls
        // below minYear, minYear is pulled down so that min never exceeds max.
        if ( year > calendar.getActualMaximum( YEAR_FIELD) ||
                year < calendar.getActualMinimum( YEAR_FIELD ) )
            throw new IllegalArgumentException();
        if ( year < minYear ) {
            minYear = year;
        }
        maxYear = year;
    }

    /**
     * Set the minimum year that the calendar will support.
     */
    public void setMinYear( int year ) {
        if ( year > calendar.getActualMaximum( YEAR_FIELD) ||
                    year < calendar.getActualMinimum( YEAR_FIELD ) )
                throw new IllegalArgumentException();
        // If the new minimum goes above maxYear, maxYear is raised with it to keep the range
        // non-empty.
        if ( year > maxYear ) {
            maxYear = year;
        }
        minYear = year;
    }

    /**
     * Get the maximum calendar year supported by this CalendarState.
     */
    public int getMaxYear() {
        return maxYear;
    }

    /**
     * Get the minimum calendar year supported by this CalendarState.
     */
    public int getMinYear() {
        return minYear;
    }
    
    /**
     * This reads the flag and clears it in one step, so each change is reported only once.
     */
    public boolean consumeFieldsChanged() {
        boolean changed = false;
        synchronized (fields) {
            changed = fieldsChanged;
            fieldsChanged = false;
        }
        return changed;
    }

    /* Index of the given field in the fields array, or NOT_FOUND */
    public int indexOfField( int field ) {
        for( int i = 0; i < FIELD_IDS.length; i++) {
            if ( field == FIELD_IDS[i])
                return i;
        }
        return NOT_FOUND;
    }
    
    /**
     * Set the value of the specified <code>field</code> of the current
     * <code>Calendar</code> to the specified <code>value</code>. Returns
     * false if the field isn't one of the field constants of this class or
     * the value is out of range.
     */
    public boolean set( int field, int value ) {
        if ( field != SECOND_FIELD && field != MINUTE_FIELD &&
                field != HOUR_FIELD && field != DAY_FIELD &&
                field != MONTH_FIELD && field != YEAR_FIELD &&
                field != AM_PM_FIELD )
            return false;
        if ( field == AM_PM_FIELD ) {
            if ( value != 0 && value != 1 )
                return false;
            // The request succeeds without changing anything when the AM/PM state is already the
            // requested one.
            if ( value == fields[indexOfField(9)])
                return true;
                // The hour is stored on a 24-hour clock. Switching to AM subtracts 12 and
                // switching to PM adds 12, for example 15 becomes 3.
                int hourValue = fields[indexOfField(HOUR_FIELD)];
                if ( value == 0 && hourValue > 11) {
                    setCalendarField(HOUR_FIELD, hourValue - (HOUR_FIELD+1));
                    return true;
                }
                if ( value == 1 && hourValue < (HOUR_FIELD+1)) {
                    setCalendarField(HOUR_FIELD, hourValue + (HOUR_FIELD+1));
                    return true;
                }
                return false;
        } else {
            // Limits are read from a snapshot of the current date, so the day limit reflects the
            // current month, for example 29 in a leap-year February.
            Calendar snapshot = snapshotCalendar();
            // Years must stay inside both the configured minYear and maxYear and the calendar's
            // own bounds.
            if ( field == YEAR_FIELD && (value > maxYear || value < minYear)) {
                return false;
            }
            if ( value > snapshot.getActualMaximum( field ) ||
                    value < snapshot.getActualMinimum( field ) ) {
                return false;
            } else {
                setCalendarField( field, value );
                return true;
            }
        }
    }
    
    /**
     * Get the time zone of this CalendarState.
     */
    public TimeZone getTimeZone() {
        return calendar.getTimeZone();
    }
    
    /**
     * Get the order of the fields for a date in this locale, can
     * be used to order fields when we want to display a date to the user.
     * 
     * @return ONE if the year comes first, ZERO if the month comes first,
     *         TWO otherwise
     */
    public int getDateOrder() {
        // The result is cached once computed. A cached value of ZERO fails this test, so it is
        // recomputed on every call.
        if (dateOrder > 0)
            return dateOrder;
        DateFormat format = DateFormat.getDateInstance( DateFormat.SHORT,
                locale );
        FieldPosition yearPos = new FieldPosition(DateFormat.YEAR_FIELD);
        FieldPosition monthPos = new FieldPosition(DateFormat.MONTH_FIELD);
        FieldPosition dayPos = new FieldPosition(DateFormat.DATE_FIELD);
        StringBuffer buf = new StringBuffer();
        format.format( new Date(), buf, yearPos );
        int yearPosition = yearPos.getBeginIndex();
        buf.setLength(0);
        format.format( new Date(), buf, monthPos );
        int monthPosition = monthPos.getBeginIndex();
        buf.setLength(0);
        format.format( new Date(), buf, dayPos );
        int dayPosition = dayPos.getBeginIndex();
        // The code compares the start offsets of each field in the locale's SHORT date format, for
        // example year before month gives ONE.
        if ( yearPosition < monthPosition ) {
            dateOrder = ONE;
        } else if ( monthPosition < dayPosition ) {
            dateOrder = ZERO;
        } else {
            dateOrder = TWO;
        }
        return dateOrder;
    }

    /**
     * Get the string which is used to separate the hours and minutes
     * of the clock.
     */
    public String getTimeSeparator() {
        StringBuffer buf;
        DateFormat format = DateFormat.getTimeInstance( DateFormat.SHORT, locale );
        FieldPosition hourPos = new FieldPosition(
                is24HourClock() ? DateFormat.HOUR_OF_DAY0_FIELD : DateFormat.HOUR0_FIELD);
        FieldPosition hour1Pos = new FieldPosition(
                is24HourClock() ? DateFormat.HOUR_OF_DAY1_FIELD : DateFormat.HOUR1_FIELD);
        FieldPosition minutePos = new FieldPosition(DateFormat.MINUTE_FIELD);
        format.format( new Date(), buf = new StringBuffer(), hourPos );
        buf.setLength(0);
        format.format( new Date(), buf, hour1Pos );
        buf.setLength(0);
        format.format( new Date(), buf, minutePos );
        // the separator lies between the end of the hour and the start of the minute
        int start = Math.max(hourPos.getEndIndex(), hour1Pos.getEndIndex());
        int end = minutePos.getBeginIndex();
        // minute before hour: no separator to return
        if ( end < start )
            return "";
        return buf.substring( start, end );
    }

    /**
     * Set the date/time which helps to define the Fields of the current
     * CalendarState.
     */
    public void setDate( Date date ) {
        applyDate( date );
    }

    /**
     * Get the date which defines the state of this CalendarState.
     */
    public Date getTime() {
        return snapshotCalendar().getTime();
    }

    /**
     * Get the 2 strings that represent 'am' and 'pm' in this locale, in that order
     */
    public String[] getAmPmStrings2() {
        return new DateFormatSymbols(locale).getAmPmStrings();
    }
    
    /**
     * Is the current calendar state 'am'
     */
    public boolean isAm() {
        int val = snapshotCalendar().get( Calendar.AM_PM );
        return val == 0;
    }

    /**
     * Is the current calendar state 'pm'
     */
    public boolean isPm() {
        return !isAm();
    }
    
    /**
     * Format a value of a particular field of the calendar, using the pattern
     * in FIELD_PATTERNS for that field.
     */
    public String formatField( int field, int value ) {
        GregorianCalendar cal = new GregorianCalendar( UTC, locale );
        cal.clear();
        cal.set( field, value );
        // For 24-hour locales the hour is formatted with the pattern stored at the AM/PM slot,
        // which is "H".
        if ( field == Calendar.HOUR_OF_DAY && is24HourClock() )
            field = AM_PM_FIELD;
        SimpleDateFormat dateForm =
            new SimpleDateFormat( FIELD_PATTERNS[indexOfField(field)], locale);
        dateForm.setTimeZone( UTC );
        return dateForm.format( cal.getTime() );
    }

    /**
     * Whether this locale uses a 24-hour clock.
     */
    public boolean is24HourClock() {
        // If the LONG time pattern has no 0-based 24-hour field, the end index remains 0, and the
        // locale is treated as using a 12-hour clock.
        DateFormat format = DateFormat.getTimeInstance( DateFormat.LONG, locale );
        FieldPosition fPos = new FieldPosition( DateFormat.HOUR_OF_DAY0_FIELD );
        StringBuffer buf = new StringBuffer();
        format.format( new Date(), buf, fPos);
        if (fPos.getEndIndex() == 0) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Return the maximum value which this calendar can be set to.
     * @param field
     * @param actual - whether to use the actual maximum for the current date
     * @return maximum number value for field
     */
    public int getMaximumValue(
            int field, 
            boolean actual )
    {
        Calendar cal = snapshotCalendar();
        return actual ? cal.getActualMaximum(field) : cal.getMaximum(field);
    }

    /**
     * Get the minimum valid value of the field.
     */
    public int getMinimumValue( int field, boolean actual ) {
        Calendar cal = snapshotCalendar();
        return actual ? cal.getActualMinimum(field) : cal.getMinimum(field);
    }
    
    /**
     * Get the short month names in the locale of this CalendarState.
     */
    public final String[] getShortMonths2() {
        DateFormatSymbols format = new DateFormatSymbols(locale);
        String shorts[] = format.getShortMonths();
        return shorts;
    }

    /**
     * Get the locale which this calendar is setup in.
     */
    public Locale getLocale() {
        return locale;
    }
    
    /**
     * Parse the value of 'field' out of 'string', using the locale of this
     * CalendarState. Hours are read on a 24-hour clock if isLenient(), else on
     * a 12-hour clock adjusted by the current AM/PM state. Months may be given
     * as a 1-based number or as the start of a short month name and are
     * returned 0-based. Years are taken relative to the year 2000.
     * 
     * @param field -
     *            specified with one of the field constants above
     * @param string -
     *            the text to parse, case is ignored for names
     * @return the parsed field value, or -1 if it can't be parsed or is out
     *            of range
     */
    public int parseField( int field, String string ) {
        // Unknown fields return -1 instead of throwing an exception.
        if ( indexOfField(field) < 0 )
            return -1;
        if ( field == AM_PM_FIELD) {
            String strings[] = getAmPmStrings2();
            for( int i = 0; i < strings.length; i++) {
                // This is a case-insensitive prefix match, so a single letter can select AM or PM.
                // An empty string matches the first entry.
                if (strings[i].toLowerCase(Locale.US).startsWith(
                        string.toLowerCase(Locale.US) ) ) {
                    return i == 0 ? ZERO : ONE;
                }
            }
            return -1;
        }
        
        NumberFormat format = NumberFormat.getInstance(locale);
        format.setParseIntegerOnly( true );
        ParsePosition pos = new ParsePosition(0);
        try {
            Number num = format.parse(string, pos);
            if ( pos.getIndex() > 0 ) {
                // the whole string must be a number
                if ( pos.getIndex() < string.length() ) {
                    return -1;
                }
                int val = num.intValue();
                Calendar source = snapshotCalendar();
                if ( field == HOUR_FIELD ) {
                    // Calendar field 11 is the hour of day, from 0 to 23. Field 10 is the 12-hour
                    // hour, from 0 to 11, which is shifted to 1 to 12 below.
                    field = lenient ? 11 : 10; // 24 hr clock vs. 12 hr clock
                }
                int max = source.getMaximum(field);
                int min = source.getMinimum(field);
                if ( field == YEAR_FIELD ) {
                    max = maxYear;
                    min = minYear;
                }
                
                if (field == MONTH_FIELD) {
                    // The input month is 1-based and the result is 0-based, for example "3" gives
                    // 2.
                    --val;
                    max = source.getActualMaximum(MONTH_FIELD);
                } else if (field == 10) {
                    max++;
                    min++;
                } else if (field == YEAR_FIELD){
                    // A year is first read as an offset from 2000, for example "7" gives 2007. If
                    // that is out of range it is read as a decade, for example "7" gives 2070.
                    int test = val + (BASE_YEAR);
                    if ( test >= min  && test <= max) {
                        return test;
                    }
                    test = val * 10 + (BASE_YEAR);
                    if ( test >= min  && test <= max) {
                        return test;
                    }
                    return -1;
                }
                if ( val >= min && val <= max ) {
                    // 12-hour clock: 12 is hour 0, then shift by the AM/PM state
                    if ( field == 10 ) {
                        if (val == 12)
                            val = 0;
                        if ( fields[indexOfField(AM_PM_FIELD)] == ONE ) {
                            return val + 12;
                        }
                    }
                    return val;
                }
                return -1;
            }
            // A non-numeric month falls back to a prefix match on the locale's short month names.
            if ( field == MONTH_FIELD ) {
                // try to match the start of a short month name
                String shorts[] = getShortMonths2();
                string = string.toUpperCase(locale);
                for( int i = 0; i < shorts.length; i++ ) {
                    shorts[i] = shorts[i].toUpperCase(locale);
                    if ( shorts[i].startsWith(string)) {
                        return i;
                    }
                }
                return -1;
            }
            return -1;
        } catch ( ArrayIndexOutOfBoundsException aioobe ){
            return -1;
        }
    }
    
    
}
