// Stand-in for the device's SQLite database access library: a small working replacement over sqlite-jdbc.
package com.amazon.kindle.database;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * One SQLite database file. {@link #open(int)} takes SQLite's open flags: 1 read-only, 2 read-write,
 * 4 create (6 is read-write and create).
 */
public class DatabaseAdapter {

    private final String path;
    private Connection connection;
    private int mode = 6;

    public DatabaseAdapter(String path) {
        this.path = path;
    }

    /** @return whether the database file exists */
    public boolean exists() {
        return new File(path).exists();
    }

    /** Sets the open flags used when the database is opened implicitly. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Opens the database with the given SQLite open flags.
     *
     * @return whether the database is open
     */
    public synchronized boolean open(int flags) {
        if (connection != null) {
            return true;
        }
        if ((flags & 4) == 0 && !exists()) {
            return false;
        }
        try {
            Properties p = new Properties();
            if ((flags & 2) == 0) {
                p.setProperty("open_mode", "1");
            }
            connection = DriverManager.getConnection("jdbc:sqlite:" + path, p);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public synchronized boolean isOpen() {
        return connection != null;
    }

    /**
     * Opens the database for writing and makes sure its schema version is at least the given one.
     *
     * @return false if it cannot be opened or its version is newer than this code knows
     */
    public boolean ensureVersion(int version) {
        if (!open(6)) {
            return false;
        }
        ResultSet rs = createStatement().executeQuery("PRAGMA user_version");
        int current = rs.getLength() == 0 ? 0 : rs.getInt(0);
        if (current > version) {
            return false;
        }
        if (current < version) {
            createStatement().executeUpdate("PRAGMA user_version = " + version);
        }
        return true;
    }

    public synchronized void close() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                // nothing to do
            }
            connection = null;
        }
    }

    /** Creates a statement, opening the database with the mode set by {@link #setMode} if needed. */
    public Statement createStatement() {
        open(mode);
        return new Statement(connection);
    }

    public Statement getStatement() {
        return createStatement();
    }

    public Statement getConnection() {
        return createStatement();
    }
}
