/*
 * Adds to DatabaseUtils two helpers that format double and long values with Double.toString and
 * Long.toString.
 */
package com.amazon.ebook.booklet.reader.utils.database;

import com.amazon.kindle.database.DatabaseUtils;

public class ReaderDbUtils extends DatabaseUtils {
    public static String doubleToString(double v) {
        return Double.toString(v);
    }

    public static String longToString(long v) {
        return Long.toString(v);
    }

}
