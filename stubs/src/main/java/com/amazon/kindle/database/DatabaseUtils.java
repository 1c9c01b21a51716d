// Stand-in for the device's SQLite database access library: formats values as SQL literals.
package com.amazon.kindle.database;

import java.util.Date;

/**
 * Turns values into SQL literals for the statements the callers format.
 */
public class DatabaseUtils {

    /** @return the text with single quotes doubled */
    public static String escape(String s) {
        return s == null ? null : s.replaceAll("'", "''");
    }

    public static String escapeString(String s) {
        return escape(s);
    }

    /**
     * @return the text with single quotes doubled, for a statement whose format puts the quotes
     *         around it (''{0}''); null is the empty text
     */
    public static String quoteString(String s) {
        return s == null ? "" : escape(s);
    }

    /**
     * @return the text with single quotes doubled, for a statement whose format puts the quotes
     *         around it; null is the empty text
     */
    public static String quote(String s) {
        return quoteString(s);
    }

    /** @return the text as a quoted SQL string; null is the empty string */
    private static String literal(String s) {
        return "'" + quoteString(s) + "'";
    }

    public static String formatInt(int i) {
        return Integer.toString(i);
    }

    public static String formatLong(long l) {
        return Long.toString(l);
    }

    public static String fromInt(int i) {
        return Integer.toString(i);
    }

    public static String fromLong(long l) {
        return Long.toString(l);
    }

    public static String fromNumber(Number n) {
        return n == null ? "NULL" : n.toString();
    }

    public static String fromBoolean(boolean b) {
        return b ? "1" : "0";
    }

    public static String fromTimestamp(long millis) {
        return Long.toString(millis);
    }

    /** @return the date as milliseconds since the epoch, or NULL */
    public static String formatDate(Date d) {
        return d == null ? "NULL" : Long.toString(d.getTime());
    }

    /** @return the text as a quoted SQL string, or NULL */
    public static String toSqlString(String s) {
        return s == null ? "NULL" : literal(s);
    }

    /** @return the date as milliseconds since the epoch, or NULL */
    public static String toSqlDate(Date d) {
        return formatDate(d);
    }

    /** @return the values, comma-separated, as one quoted SQL string (read back by ResultSet.getStringArray), or NULL */
    public static String toSqlStringArray(String[] values) {
        if (values == null) {
            return "NULL";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        return literal(sb.toString());
    }

    public static String toSqlLiteral(int i) {
        return Integer.toString(i);
    }

    public static String toSqlValue(int i) {
        return Integer.toString(i);
    }

    /** @return the ids as a comma-separated list of quoted strings */
    public static String toIdList(java.util.Collection ids) {
        StringBuffer sb = new StringBuffer();
        for (java.util.Iterator i = ids.iterator(); i.hasNext();) {
            sb.append(literal(String.valueOf(i.next())));
            if (i.hasNext()) {
                sb.append(',');
            }
        }
        return sb.toString();
    }
}
