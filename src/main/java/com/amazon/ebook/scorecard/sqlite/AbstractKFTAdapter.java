package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ObjectAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.util.List;

public abstract class AbstractKFTAdapter implements ObjectAdapter
{
    private static final Log LOG = Log.getLogger("KFTAdapter");
    private final DatabaseAdapter dbAdapter;

    public AbstractKFTAdapter(DatabaseAdapter dbAdapter)
    {
        this.dbAdapter = dbAdapter;
    }

    public List query(String query) { return queryRows(query); }

    /**
     * Returns null when the query throws. The statement is closed on every path.
     */
    public List queryRows(String query)
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("SQl query to get updates is " + query);
        }
        Statement stmt = dbAdapter.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery(query);
            return (List) convertResult(rs);
        }
        catch (Exception pe)
        {
            LOG.error("Exception while trying to execute the query", pe);
            return null;
        }
        finally
        {
            stmt.close();
        }
    }

    /**
     * Returns true only if at least one row changed. An update that matches no rows reports false,
     * just like an exception does.
     */
    public boolean runUpdate(String update)
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("The update query is " + update);
        }
        Statement stmt = dbAdapter.createStatement();
        boolean isSuccessful = false;
        try
        {

            // Exceptions are logged and not rethrown, so callers see only the boolean result.
            int result = stmt.executeUpdate(update);
            isSuccessful = (result > 0);
        }
        catch (Exception pe)
        {
            LOG.error("Exception while trying to run update query", pe);
        }
        finally
        {
            stmt.close();
        }

        return isSuccessful;
    }

    /**
     * Converts the result to the object needed by the requested service.
     *
     * @param resultSet ResultSet from executing the query. Can be null.
     * @return The result expected by the service call as an Object.
     */
    public Object convertResult(Object resultSet)
    {
        return parseResults(resultSet);
    }

    /** Converts a query's result set; nothing by default. */
    public Object parseResults(Object resultSet)
    {
        return null;
    }

    /** Runs an update (runUpdate). */
    public boolean execute(String update)
    {
        return runUpdate(update);
    }
}
