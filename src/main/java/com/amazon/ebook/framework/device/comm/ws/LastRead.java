package com.amazon.ebook.framework.device.comm.ws;

/**
 * The furthest reading position the server holds for a book: where, from which device, when.
 * The to-do list's names for a ReadingPosition's members.
 */
public class LastRead extends ReadingPosition {

    /**
     * Each accessor pair reads and writes the inherited field, so both names see the same value.
     */
    public String getSourceDevice() { return getDeviceName(); }

    public void setSourceDevice(String sourceDevice) { setDeviceName(sourceDevice); }

    public long getAnnotationTime() { return getTime(); }

    public void setAnnotationTime(long annotationTime) { setTime(annotationTime); }

    /**
     * Returns the same long as getLastTimeOffset; no unit conversion is made.
     */
    public long getTimeZoneOffset() { return getLastTimeOffset(); }

    public void setTimeZoneOffset(long timeZoneOffset) { setLastTimeOffset(timeZoneOffset); }

    public String getCountryCode() { return getCountry(); }

    public void setCountryCode(String countryCode) { setCountry(countryCode); }

    public String getText() { return getMessage(); }

    public void setText(String text) { setMessage(text); }
}
