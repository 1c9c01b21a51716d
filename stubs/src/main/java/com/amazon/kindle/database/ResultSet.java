// Stand-in for the device's SQLite database access library: a small working replacement over sqlite-jdbc.
package com.amazon.kindle.database;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rows of a query, read whole, with a cursor that starts on the first row. Columns are
 * found by name or by 0-based position.
 */
public class ResultSet {

    private final List columns = new ArrayList();
    private final List rows = new ArrayList();
    private int cursor;

    /** The result of a statement that returns no rows. */
    ResultSet() {
    }

    ResultSet(java.sql.ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        for (int i = 1; i <= n; i++) {
            columns.add(md.getColumnLabel(i));
        }
        while (rs.next()) {
            String[] row = new String[n];
            for (int i = 0; i < n; i++) {
                row[i] = rs.getString(i + 1);
            }
            rows.add(row);
        }
        rs.close();
    }

    /** @return the number of rows */
    public int getLength() {
        return rows.size();
    }

    /** Moves the cursor to the given 0-based row; false if there is no such row. */
    public boolean moveTo(int row) {
        if (row < 0 || row >= rows.size()) {
            return false;
        }
        cursor = row;
        return true;
    }

    public boolean moveToPosition(int row) {
        return moveTo(row);
    }

    public boolean moveToRow(int row) {
        return moveTo(row);
    }

    public boolean nx(int row) {
        return moveTo(row);
    }

    /** Moves to the next row; false past the last one. */
    public boolean next() {
        return moveTo(cursor + 1);
    }

    /** @return the 0-based index of the column, or -1 */
    public int getColumnIndex(String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (((String) columns.get(i)).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** @return the 0-based position of the column (for {@link #getString(int)}), or -1 */
    public int findColumn(String name) {
        return getColumnIndex(name);
    }

    /** @return the value of the 0-based column in the current row, or null */
    public String getString(int column) {
        if (cursor >= rows.size() || column < 0 || column >= columns.size()) {
            return null;
        }
        return ((String[]) rows.get(cursor))[column];
    }

    public String getString(String column) {
        return getString(getColumnIndex(column));
    }

    public int getInt(int column) {
        return (int) getLong(column);
    }

    public int getInt(String column) {
        return (int) getLong(column);
    }

    public int getIntValue(String column) {
        return getInt(column);
    }

    public long getLong(int column) {
        String s = getString(column);
        if (s == null || s.length() == 0) {
            return 0;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public long getLong(String column) {
        return getLong(getColumnIndex(column));
    }

    public long getLongValue(String column) {
        return getLong(column);
    }

    public float getFloat(String column) {
        String s = getString(column);
        return s == null || s.length() == 0 ? 0 : Float.parseFloat(s);
    }

    public boolean getBoolean(String column) {
        String s = getString(column);
        return s != null && (s.equals("1") || s.equalsIgnoreCase("true"));
    }

    /** @return the column, stored as milliseconds since the epoch, as a date; null if empty */
    public Date getDateValue(String column) {
        String s = getString(column);
        return s == null || s.length() == 0 ? null : new Date(getLong(column));
    }

    /** @return the column's comma-separated values; none for an empty text, null for NULL */
    public String[] getStringArray(String column) {
        String s = getString(column);
        return s == null ? null : s.length() == 0 ? new String[0] : s.split(",");
    }

    /**
     * Maps the current row with the adapter's <code>mapRow(Object)</code>, which each adapter
     * family declares for itself.
     */
    public Object getObject(ObjectAdapter adapter) {
        try {
            return adapter.getClass().getMethod("mapRow", new Class[] { Object.class }).invoke(adapter,
                    new Object[] { this });
        } catch (Exception e) {
            throw new IllegalStateException("cannot map row: " + e);
        }
    }

    public void close() {
        rows.clear();
    }
}
