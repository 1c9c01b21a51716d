package com.amazon.ebook.framework.device.comm.ws;

/**
 * The furthest reading position the server holds for a book: where, from which device, when.
 */
public class LastRead {

    private int position;
    private String sourceDevice;
    private long annotationTime;
    private long timeZoneOffset;
    private String countryCode;
    private String text;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }

    public void setSourceDevice(String sourceDevice) {
        this.sourceDevice = sourceDevice;
    }

    /** UTC time of the reading, in milliseconds. */
    public long getAnnotationTime() {
        return annotationTime;
    }

    public void setAnnotationTime(long annotationTime) {
        this.annotationTime = annotationTime;
    }

    /** Offset of the reader's time zone from UTC, in milliseconds. */
    public long getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
