package com.amazon.ebook.reader.bookmentions.data;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

/**
 * This class encapsulates the details of querying and retrieving book mention
 * data from the X-Ray sidecars.
 */
public class BookMentionsSidecar {
    private static final Log LOG = Log.getLogger(BookMentionsSidecar.class.getSimpleName());

    private final DatabaseAdapter database;
    private Statement statement;
    /**
     * {0} is rangeStart and {1} is rangeEnd. Selects occurrences that overlap the closed range.
     * For example, range 100..200 matches start 90 with length 20 (end 110). GROUP BY o.start
     * keeps one row per start position.
     */
    private final MessageFormat queryFormat = new MessageFormat(
        "SELECT o.start, o.length, o.start + o.length AS end, e.*"
      + " FROM bookmentions_occurrence AS o"
      + " JOIN bookmentions_entity AS e"
      + " ON o.entity = e.id"
      + " GROUP BY o.start"
      + " HAVING o.start <= {1} AND end >= {0};");

    /**
     * Creates a sidecar reader for the X-Ray sidecar at the given path.
     * @param path the path to the X-Ray sidecar
     */
    public BookMentionsSidecar(String path) {
        database = ConnectionManager.getAdapter(path);
    }

    /**
     * Opens the database and creates the query statement. You must close this sidecar
     * when you are done with it to release its resources.
     * @see #close()
     * @return true if the sidecar was opened successfully
     */
    public boolean open() {
        // The adapter may be null when no adapter exists for the path; both cases report failure.
        if (database != null && database.open(1)) {
            statement = database.createStatement();
            return true;
        }
        LOG.error("Failed to open sidecar for reading.");
        return false;
    }

    /**
     * Query the sidecar for book mentions within the given range.
     * @param rangeStart start value for the range
     * @param rangeEnd end value for the range
     * @return raw query results
     */
    public ResultSet queryRange(int rangeStart, int rangeEnd) {
        // Values go through DatabaseUtils.toSqlValue before being placed in the query text.
        String query = queryFormat.format(new Object[]{DatabaseUtils.toSqlValue(rangeStart),
                                          DatabaseUtils.toSqlValue(rangeEnd)});
        if (Log.isDebugEnabled()) {
            LOG.debug("BookMentions range query: " + query);
        }
        // Requires a successful open() first, since statement is created there.
        return statement.executeQuery(query);
    }

    /**
     * Releases all resources held by this sidecar.
     */
    public void close() {
        // Callable after a failed open; each resource is released only if it exists.
        if (statement != null) {
            statement.close();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
}
