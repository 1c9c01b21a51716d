package com.amazon.ebook.booklet.reader.utils;

import com.amazon.kindle.database.DatabaseUtils;

/**
 * Adds number-to-string helpers on top of DatabaseUtils.
 */
public class KFTDatabaseUtils extends DatabaseUtils  {
    
    public static String doubleToString(double d) {
        // Gives Java's own format, for example 1.0E10 for large values, with no locale formatting.
        return Double.toString(d);
    }
    
    /** A count kept as a real number, written to an integer column (the fraction is dropped). */
    public static String fromInt(double d) {
        return Long.toString((long) d);
    }

    /** A value kept as a real number, written to a real column. */
    public static String fromLong(double d) {
        return doubleToString(d);
    }

    public static String longToString(long l) {
        return Long.toString(l);
    }
}
