/*
 * Wraps a native timestamp, exposing its fields and converting them to a java.util.Date. Dispose
 * frees the native object while handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ITimeStamp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeStamp implements ITimeStamp
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteTimeStamp();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Public Methods
    public Date toDate()
    {
        // Time zone offset and fraction fields of the timestamp are ignored
        Calendar calendar = new GregorianCalendar(getYear(), getMonth() - 1, getDay(), getHours(), getMinutes(), getSeconds());
        // The calendar above uses the JVM default time zone and zero milliseconds. getMonth is
        // treated as 1-based, so 3 becomes Calendar index 2, which is March.
        return calendar.getTime();
    }

    // Interface Methods
    public native int getPrecision();

    public native int getTzOffset();

    public native int getYear();

    public native int getMonth();

    public native int getDay();

    public native int getHours();

    public native int getMinutes();

    public native int getSeconds();

    public native char[] getFraction();

    // Private native methods
    private native void deleteTimeStamp();

    volatile private long handle = 0;
}
