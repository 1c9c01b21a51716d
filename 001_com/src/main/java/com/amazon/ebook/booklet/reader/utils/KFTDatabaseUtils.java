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
    
    public static String longToString(long l) {
        return Long.toString(l);
    }
}
