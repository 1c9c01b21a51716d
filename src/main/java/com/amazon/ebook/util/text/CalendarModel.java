package com.amazon.ebook.util.text;

/**
 * A date and time whose fields (the Calendar field ids) are edited one at a time, as spinners
 * do: each field has a value index, a range that may be limited, and a text per value.
 */
public interface CalendarModel {

    /** The index of the value of the field shown as text, or -1. */
    int indexOf(int field, String text);

    /**
     * Sets the field by value index, the same index that getText and indexOf use, not by the
     * field's value.
     */
    void set(int field, int index);

    int get(int field);

    /** The least value of the field; months count from one when asked. */
    int getMinimum(int field, boolean startWithOneForMonth);

    /**
     * The counterpart of getMinimum, with the same month flag.
     */
    int getMaximum(int field, boolean startWithOneForMonth);

    void setMinimumLimit(int limit);

    void setMaximumLimit(int limit);

    /** Whether the calendar is the standard (Gregorian, 24 hour) one. */
    boolean isStandardCalendar();

    /** Whether the hour range starts later than usual (a 12 hour clock counting from 1). */
    boolean isLowerBoundShifted();

    boolean isUpperBoundShifted();

    /** The text of the field's value at the index. */
    String getText(int field, int index);
}
