// Stand-in for the device's SQLite database access library: marks a class that maps query rows to objects.
package com.amazon.kindle.database;

/**
 * Maps query rows to objects; see {@link ResultSet#getObject(ObjectAdapter)}.
 */
public interface ObjectAdapter {
}
