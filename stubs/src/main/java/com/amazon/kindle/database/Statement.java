// Stand-in for the device's SQLite database access library: a small working replacement over sqlite-jdbc.
package com.amazon.kindle.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs SQL on a database; queries come back whole as a {@link ResultSet}. Errors are thrown as
 * {@link IllegalStateException}.
 */
public class Statement {

    private final Connection connection;
    private final List batch = new ArrayList();

    Statement(Connection connection) {
        this.connection = connection;
    }

    /** Runs the SQL; a statement that returns no rows (such as a PRAGMA that sets) gives no rows. */
    public ResultSet executeQuery(String sql) {
        java.sql.Statement st = null;
        try {
            st = statement();
            return st.execute(sql) ? new ResultSet(st.getResultSet()) : new ResultSet();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            closeQuietly(st);
        }
    }

    /** @return the number of rows changed */
    public int executeUpdate(String sql) {
        java.sql.Statement st = null;
        try {
            st = statement();
            return st.executeUpdate(sql);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            closeQuietly(st);
        }
    }

    public void addBatch(String sql) {
        batch.add(sql);
    }

    public void clearBatch() {
        batch.clear();
    }

    /** Runs the batched statements in one transaction. */
    public void executeBatch() {
        java.sql.Statement st = null;
        try {
            st = statement();
            boolean auto = connection.getAutoCommit();
            connection.setAutoCommit(false);
            try {
                for (int i = 0; i < batch.size(); i++) {
                    st.executeUpdate((String) batch.get(i));
                }
                connection.commit();
            } catch (SQLException e) {
                connection.rollback();
                throw e;
            } finally {
                connection.setAutoCommit(auto);
            }
            batch.clear();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            closeQuietly(st);
        }
    }

    public void close() {
        batch.clear();
    }

    private java.sql.Statement statement() throws SQLException {
        if (connection == null) {
            throw new SQLException("database not open");
        }
        return connection.createStatement();
    }

    private static void closeQuietly(java.sql.Statement st) {
        if (st != null) {
            try {
                st.close();
            } catch (SQLException e) {
                // nothing to do
            }
        }
    }
}
