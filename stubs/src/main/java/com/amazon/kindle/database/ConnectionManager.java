// Stand-in for the device's SQLite database access library: hands out one adapter per database file.
package com.amazon.kindle.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one {@link DatabaseAdapter} per database path.
 */
public class ConnectionManager {

    private static final Map ADAPTERS = new HashMap();

    public static synchronized DatabaseAdapter getAdapter(String path) {
        DatabaseAdapter a = (DatabaseAdapter) ADAPTERS.get(path);
        if (a == null) {
            a = new DatabaseAdapter(path);
            ADAPTERS.put(path, a);
        }
        return a;
    }

    public static DatabaseAdapter getDatabase(String path) {
        return getAdapter(path);
    }

    public static DatabaseAdapter getDatabaseAdapter(String path) {
        return getAdapter(path);
    }

    public static DatabaseAdapter openDatabase(String path) {
        return getAdapter(path);
    }

    public static DatabaseAdapter open(String path) {
        return getAdapter(path);
    }

    public static DatabaseAdapter getConnection(String path) {
        return getAdapter(path);
    }
}
