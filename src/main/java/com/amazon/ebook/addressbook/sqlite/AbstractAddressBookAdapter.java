/*
 * Base for table adapters that run raw SQL strings on a shared DatabaseAdapter. queryList hands
 * each result set to the subclass's mapResult to be turned into a List. runUpdate reports success
 * as a boolean. Both methods open a fresh Statement per call, close it in finally, and turn any
 * exception into a logged null or false rather than rethrowing.
 */
package com.amazon.ebook.addressbook.sqlite;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ObjectAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.util.List;

public abstract class AbstractAddressBookAdapter implements ObjectAdapter
{
    private static final Log LOG = Log.getLogger("AbstractAddressBookAdapter");

    public static final LogMessage LOG_MESSAGE = new LogMessage("AddressBookAdapter", new String[] { "Message" } );
        
    private final DatabaseAdapter dbAdapter;

    public AbstractAddressBookAdapter(DatabaseAdapter dbAdapter)
    {
        this.dbAdapter = dbAdapter;
    }

    /**
     * Receives the ResultSet from queryList and must return a List; the statement is still open
     * while this runs.
     */
    public abstract Object mapResult(Object resultSet);

    public List queryList(String sqlQuery)
    {
        if( LOG.isDebugEnabled() )
        {
            LOG.debug("SQL query to get updates is "+sqlQuery); 
        }
        ResultSet resultSet;
        Statement statement = dbAdapter.createStatement();
        try {
            // Any exception here or in mapResult, including a ClassCastException from the List
            // cast, makes queryList return null; callers treat null as a failed query.
            resultSet = statement.executeQuery(sqlQuery);
            LOG.logInfo( LOG_MESSAGE, new String[] { resultSet.getLength()+" entries retrieved from database" }, null );
            return (List) mapResult(resultSet);
        }
        catch (Exception e)
        {
            LOG.error("Exception while trying to execute the query", e);
            return null;
        }
        finally
        {
            statement.close();
        }
    }

    public boolean runUpdate(String updateQuery)
    {
        if( LOG.isDebugEnabled() )
        {
            LOG.debug("The update query is "+updateQuery); 
        }
        Statement statement = dbAdapter.createStatement();
        try {
            // Success means executeUpdate returned a positive number; 0 or an exception both yield
            // false, which AddressBookDatabase turns into an IOException.
            boolean update = statement.executeUpdate(updateQuery) > 0;

            if (update) 
            {
                LOG.logInfo( LOG_MESSAGE, new String[] { "Successfully executed update." }, null);
            }
            else
            {
                LOG.logInfo( LOG_MESSAGE, new String[] { "Failed executing update." }, null); 
            }

            return update;
        } catch (Exception e)
        {
            LOG.error("Exception while trying to run update query", e);
            return false;
        } finally
        {
            statement.close();
        }
    }
}
