/*
 * Stores email addresses in one SQLite table behind a single lazily created instance.
 * initializeDatabase must run first: it opens the connection and builds emailAddressAdapter, and
 * the other methods dereference both without a null check. Each operation formats SQL from the
 * MessageFormat patterns in AddressBookDatabaseConstants. Writes go through
 * emailAddressAdapter.runUpdate, and a false result becomes an IOException. Every public method
 * except getEmailAddresses is synchronized on the instance.
 */
package com.amazon.ebook.addressbook.sqlite;

import com.amazon.ebook.addressbook.service.AddressBookService;
import com.amazon.ebook.addressbook.service.EnumEmailPredicate;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

/**
 * This class uses SQLite database for storing and retrieving email addresses.
 */
public class AddressBookDatabase
{
    private static final Log LOG = Log.getLogger("AddressBookDatabase");

    protected static final String RESOURCES_BUNDLE = "com.amazon.ebook.addressbook.resources.AddressBookResources";

    /**
     * A configured max-entries value of -1 turns off the row-count limit in canInsertEmailAddress.
     */
    private static final int UNLIMITED_ENTRIES = -1;

    public static final LogMessage DB_CREATION_FAILED_LOG = new LogMessage(
            "AddressBookDBCreationFailed", new String[] { "reason" });

    public static final LogMessage TABLE_CREATION_FAILED_LOG = new LogMessage(
            "TableCreationFailed", new String[] { "reason" });

    public static final LogMessage DB_LOG = new LogMessage(
            "AddressBookDbLog", new String[] { "log" });

    /**
     * Read once, when the singleton is built, so later config changes are not seen. A missing or
     * non-numeric value makes Integer.valueOf throw inside Holder's static initializer on the
     * first getInstance call.
     */
    private final int maxEntries;
    {
        maxEntries = Integer.valueOf(Framework
                .getService(SystemServices.class).getDynamicConfigService()
                .getDynamicConfigValue(AddressBookService.MAX_ENTRIES_KEY));

    }

    /**
     * Null until initializeDatabase runs; each later call replaces it.
     */
    private DatabaseAdapter dbAdapter;

    /**
     * Wraps the current dbAdapter and is rebuilt whenever the adapter is replaced, so the two
     * always use the same connection.
     */
    private EmailAddressAdapter emailAddressAdapter;

    /**
     * Holder-class idiom: the JVM initializes Holder only on the first getInstance call, and does
     * so once, even under concurrent callers.
     */
    private static final class Holder
    {
        private static final AddressBookDatabase INSTANCE = new AddressBookDatabase();
    }

    public static AddressBookDatabase getInstance()
    {
        return Holder.INSTANCE;
    }

    /**
     * Initilize the database
     * 
     * @return true, if successful.
     */
    public synchronized boolean initializeDatabase()
    {
        Profiler profiler = new Profiler(
                "perfScenario_addressBookDatabase.initializeDatabase");
        // Closes a still-open previous connection before fetching a new one, so repeated calls,
        // such as a REGISTERED event after the startup check, do not leave it open.
        if (dbAdapter != null && dbAdapter.isOpen())
        {
            LOG.logInfo(DB_LOG, new String[] { "Initializing database" },
                    "Database adapter open, closing adapter before initializing database");
            dbAdapter.close();
            dbAdapter = null;
        }
        dbAdapter = ConnectionManager.getDatabaseAdapter(AddressBookDatabaseConstants.DB_DIRECTORY
                + File.separator + AddressBookDatabaseConstants.DB_FILE_NAME);

        emailAddressAdapter = new EmailAddressAdapter(dbAdapter);
        // The returned value reflects both opening the file and creating the table.
        boolean dbCreated = createDatabase();
        profiler.dump();
        return dbCreated;
    }

    /**
     * Deletes the database.
     * 
     * @return true, if successful
     */
    public synchronized boolean deleteDatabase()
    {
        Profiler profiler = new Profiler(
                "perfScenario_addressBookDatabase.deleteDB");
        // Expects initializeDatabase to have run earlier, since dbAdapter is used here without a
        // null check. The adapter is closed but kept, so a later initializeDatabase simply
        // replaces it.
        if (dbAdapter.isOpen())
        {
            dbAdapter.close();
        }
        // The path is the plain concatenation "/var/local/addressbook.db".
        boolean deleted = FileSystemUtil.deleteFile(new File(
                AddressBookDatabaseConstants.DB_DIRECTORY
                        + AddressBookDatabaseConstants.DB_FILE_NAME));
        profiler.dump();
        return deleted;
    }

    private synchronized boolean createDatabase()
    {
        Profiler profiler = new Profiler(
                "perfScenario_addressBookDatabase.createDatabase");
        // If opening fails, the method logs and returns false without attempting the table.
        if (!(dbAdapter.open(6)))
        {
            LOG.logError(DB_CREATION_FAILED_LOG, new String[] { "AddressBookDBCreationFailed" },
                    "Failed to create Address Book database");
            return false;
        }
        LOG.logInfo(DB_LOG, new String[] { "Starting to create Address Book database" }, null);
        Statement statement = dbAdapter.createStatement();
        try {
            // CREATE TABLE IF NOT EXISTS keeps existing rows when the database is initialized
            // again.
            statement.addBatch(AddressBookDatabaseConstants.CREATE_TABLE_SQL.toString());
            statement.executeBatch();
        } catch (Exception e)
        {
            LOG.logError(TABLE_CREATION_FAILED_LOG, new String[] { "AddressBookTableCreationFailed" },
                    "Failed to create table in Sharing database");
            // Returns false here, and the finally block still clears the batch and closes the
            // statement.
            return false;
        } finally
        {
            statement.clearBatch();
            statement.close();
        }
        LOG.info("Successfully created Address Book database");
        profiler.dump();
        return true;
    }

    /**
     * The duplicate check and the insert run under the same lock, so two calls in this process
     * cannot both pass the check for the same address.
     */
    public synchronized void addEmailAddress(String emailAddress) throws IOException,
            MaxEntriesReachedException, DuplicateEntryException
    {
        Profiler canInsertAndAddEmailAddressProfiler = new Profiler(
                "perfScenario_addressBookDatabase.canInsertAndAddEmailAddressProfiler");
        // The escaped text is used for both the duplicate lookup and the insert, so both compare
        // the same stored form.
        String escapedEmailAddress = DatabaseUtils.escapeString(emailAddress);

        // canInsertEmailAddress either returns true or throws, so the limit and duplicate
        // exceptions reach the caller unchanged.
        if (canInsertEmailAddress(escapedEmailAddress))
        {
            Profiler addEmailAddressProfiler = new Profiler(
                    "perfScenario_addressBookDatabase.addEmailAddress");
            long currentTime = System.currentTimeMillis();
            // The values follow the CREATE_TABLE_SQL column order: id, EmailAddress, SentCounter,
            // DateCreate, LastReferenced. The null id is printed as the literal null, which lets
            // SQLite assign the INTEGER PRIMARY KEY, and both dates get the same timestamp.
            String valuesRow = AddressBookDatabaseConstants.VALUES_ROW_FORMAT.format(new String[] {
                    null, escapedEmailAddress, DatabaseUtils.formatInt(0),
                    DatabaseUtils.formatLong(currentTime),
                    DatabaseUtils.formatLong(currentTime) });
            String query = AddressBookDatabaseConstants.INSERT_IGNORE_FORMAT.format(new String[] {
                    AddressBookDatabaseConstants.TABLE_NAME, valuesRow });

            // If the statement affects no row, runUpdate returns false and this throws
            // IOException.
            if (emailAddressAdapter.runUpdate(query))
                LOG.logInfo(DB_LOG, new String[] { "Email address successfully added." }, null);
            else
                throw new IOException(
                        "Failed to add email address to table when executing queries.");
            addEmailAddressProfiler.dump();
        }
        canInsertAndAddEmailAddressProfiler.dump();
    }

    public synchronized EmailAddress getEmailAddress(String emailAddress)
            throws IOException
    {
        Profiler getEmailAddressProfiler = new Profiler(
                "perfScenario_addressBookDatabase.getEmailAddressObjectProfiler");
        String whereClause = AddressBookDatabaseConstants.WHERE_EQUALS_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.EMAIL_COLUMN,
                DatabaseUtils.escapeString(emailAddress) });
        String query = AddressBookDatabaseConstants.SELECT_FORMAT.format(new String[] {
                "*", AddressBookDatabaseConstants.TABLE_NAME, whereClause });
        List resultsSet = emailAddressAdapter.queryList(query);
        getEmailAddressProfiler.dump();
        // A failed query (null) and a missing row both return null, so callers cannot tell them
        // apart.
        if (resultsSet == null || resultsSet.size() < 1)
        {
            LOG.info("Cannot find email address "+emailAddress );
            return null;
        }
        // If several rows match, only the first is returned.
        return (EmailAddress) resultsSet.get(0);
    }

    /**
     * Called only from addEmailAddress under its lock, with an already-escaped address. It returns
     * true or throws; it uses dbAdapter directly to read the raw COUNT value.
     */
    private boolean canInsertEmailAddress(String emailAddress) throws IOException,
            MaxEntriesReachedException, DuplicateEntryException
    {
        Profiler canInsertEmailProfiler = new Profiler(
                "perfScenario_addressBookDatabase.canInsertEmailProfiler");
        Profiler checkMaxEntriesProfiler = new Profiler(
                "perfScenario_addressBookDatabase.checkMaxEntriesProfiler");
        // Get the number of entries in the table
        String totalNumberColumn = AddressBookDatabaseConstants.COUNT_FORMAT.format(new String[] { "*" });
        String query = AddressBookDatabaseConstants.SELECT_FROM_FORMAT.format(new String[] {
                totalNumberColumn, AddressBookDatabaseConstants.TABLE_NAME });
        Statement statement = dbAdapter.createStatement();
        try
        {
            // Runs "SELECT COUNT(*) FROM EmailAddresses".
            ResultSet resultSet = statement.executeQuery(query);
            if (resultSet != null && resultSet.getLength() > 0)
            {
                // Get the total count
                int totalCount = resultSet.getInt(0);
                // With maxEntries 100, a count of 100 throws "100/100 - ..." and a count of 99
                // continues; with -1 the check is skipped. Integer.toString keeps MessageFormat
                // from inserting grouping separators into the numbers.
                if ((maxEntries != UNLIMITED_ENTRIES) && totalCount >= maxEntries)
                {
                    throw new MaxEntriesReachedException(MessageFormat.format(
                            "{0}/{1} - Maximum number of entries reached for email address table.",
                            Integer.toString(totalCount), Integer.toString(maxEntries)));
                }
                checkMaxEntriesProfiler.dump();
                Profiler checkDuplicateEntriesProfiler = new Profiler(
                        "perfScenario_addressBookDatabase.checkDuplicateEntriesProfiler");
                String whereClause = AddressBookDatabaseConstants.WHERE_EQUALS_FORMAT.format(new String[] {
                        AddressBookDatabaseConstants.EMAIL_COLUMN, emailAddress });
                // Reuses the same statement for the second query. SQLite's default "=" on TEXT is
                // case-sensitive, so addresses that differ only in case are not treated as
                // duplicates.
                resultSet = statement.executeQuery(AddressBookDatabaseConstants.SELECT_FORMAT.format(new String[] {
                        "*", AddressBookDatabaseConstants.TABLE_NAME, whereClause }));
                if (resultSet == null || resultSet.getLength() == 0)
                {
                    checkDuplicateEntriesProfiler.dump();
                    canInsertEmailProfiler.dump();
                    return true;
                }
                else
                {
                    throw new DuplicateEntryException(
                            "The email address being inserted is a duplicate.");
                }
            }
            else
            {
                // Reached when the count query returns no row.
                throw new IOException(
                        "Unable to retrieve the number of entries in table.");
            }
        }
        finally
        {
            // Closes the statement on every path, including the thrown limit, duplicate and IO
            // exceptions.
            statement.close();
        }
    }

    /**
     * Updates a column for a subset of email addresses.
     * 
     * @param idsList
     * @throws IOException
     */
    public synchronized void updateReferenceDates(List idsList) throws IOException
    {
        // A null or empty list is only logged; nothing is written and nothing is thrown.
        if (idsList == null || idsList.isEmpty())
        {
            LOG.info("no IDs to be updated");
        }
        else
        {
            Profiler updateEmailAddressRefDateProfiler = new Profiler(
                    "perfScenario_addressBookDatabase.updateEmailAddressRefDateProfiler");
            long currentTime = System.currentTimeMillis();
            // generate the SET field
            String setClause = AddressBookDatabaseConstants.EQUALS_FORMAT.format(new Object[] {
                    AddressBookDatabaseConstants.LAST_REFERENCED_COLUMN,
                    Long.toString(currentTime) });
            // generate the WHERE clause, checking for enties in the list of
            // idsList to be updated
            String whereClause = AddressBookDatabaseConstants.WHERE_FORMAT.format(new String[] { AddressBookDatabaseConstants.IN_FORMAT.format(new String[] {
                    AddressBookDatabaseConstants.ID_COLUMN,
                    AddressBookDatabaseUtils.toIdList(idsList) }) });
            // For ids [3, 7] at time 1000 this yields "UPDATE EmailAddresses SET LastReferenced =
            // 1000 WHERE id IN (3,7) ". All ids share one timestamp, and Long.toString avoids
            // grouping separators.
            String queryWithWhereClause = AddressBookDatabaseConstants.UPDATE_FORMAT.format(new String[] {
                    AddressBookDatabaseConstants.TABLE_NAME, setClause,
                    whereClause });
            // If none of the ids match a row, runUpdate returns false and this throws IOException.
            if (emailAddressAdapter.runUpdate(queryWithWhereClause))
            {
                LOG.logInfo(DB_LOG, new String[] { "ReferenceDate for email address updated." }, null);
            }
            else
            {
                throw new IOException("Failed updating entry in database.");
            }
            updateEmailAddressRefDateProfiler.dump();
        }
    }

    /**
     * Not synchronized. Runs the predicate's toString() as SQL and returns null when the query
     * fails.
     */
    public List getEmailAddresses(EnumEmailPredicate query)
    {
        Profiler getAllEmailAddressesProfiler = new Profiler(
                "perfScenario_addressBookDatabase.getAllEmailAddressesProfiler");
        String queryStr = query.toString();
        List emailAddresses = emailAddressAdapter.queryList(queryStr);
        getAllEmailAddressesProfiler.dump();
        return emailAddresses;
    }

    /**
     * Removes all the entries in the EmailAddress table.
     * 
     * @throws IOException
     */
    public synchronized void clearEmailAddresses() throws IOException
    {
        Profiler clearEmailAddressTableProfiler = new Profiler(
                "perfScenario_addressBookDatabase.clearEmailAddressTableProfiler");
        // The empty clause gives "DELETE FROM EmailAddresses ;", which removes every row but keeps
        // the table.
        String query = AddressBookDatabaseConstants.DELETE_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.TABLE_NAME, "" });
        if (emailAddressAdapter.runUpdate(query))
        {
            LOG.logInfo(DB_LOG, new String[] { "EmailAddress table removed." }, null);
        }
        else
        {
            throw new IOException("Unable to remove entries from email address table.");
        }
        clearEmailAddressTableProfiler.dump();
    }

    /**
     * Removes a entry from the EmailAddress table.
     * 
     * @param id
     * @throws IOException
     */
    public synchronized void removeEntry(int id) throws IOException
    {
        Profiler removeEntryFromEmailAddressTableProfiler = new Profiler(
                "perfScenario_addressBookDatabase.removeEntryFromEmailAddressTableProfiler");
        // generate WHERE clause
        String whereClause = AddressBookDatabaseConstants.WHERE_EQUALS_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.ID_COLUMN, Integer.toString(id) });
        // The id is passed through Integer.toString, so 1234 becomes '1234', not '1,234', and is
        // compared as quoted text.
        String query = AddressBookDatabaseConstants.DELETE_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.TABLE_NAME, whereClause });
        if (emailAddressAdapter.runUpdate(query))
            LOG.logInfo(DB_LOG, new String[] { "Email address removed from table." }, null);
        else
            throw new IOException("Unable to remove entry from Email Address table");
        removeEntryFromEmailAddressTableProfiler.dump();
    }

    /**
     * Updates a entry in the EmailAddress table.
     * 
     * @param emailAddress
     * @throws IOException
     */
    public synchronized void updateEmailAddress(EmailAddress emailAddress)
            throws IOException
    {
        Profiler updateEmailAddressProfiler = new Profiler(
                "perfScenario_addressBookDatabase.updateEmailAddressProfiler");
        // The caller's object is changed before the write, so it keeps the new date even if the
        // write fails.
        emailAddress.setLastReferenced(new Date(System.currentTimeMillis()));
        if (emailAddressAdapter.addEmailAddress(emailAddress))
        {
            LOG.logInfo(DB_LOG, new String[] { "Email address updated successfully." }, null);
        }
        else
        {
            throw new IOException("Failed updating EmailAddress.");
        }
        updateEmailAddressProfiler.dump();
    }

    /**
     * Increments the counter for an entry in EmailAddress table.
     * 
     * @param id
     * @throws IOException
     */
    public synchronized void incrementSentCounter(int id) throws IOException
    {
        Profiler incrementEmailSentCounterProfiler = new Profiler(
                "perfScenario_addressBookDatabase.incrementEmailSentCounterProfiler");
        // Set the sent counter to be one more than it was previously
        String setClause = AddressBookDatabaseConstants.INCREMENT_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.SENT_COUNTER_COLUMN,
                Integer.toString(1) });

        // Generate the WHERE clause
        String whereClause = AddressBookDatabaseConstants.WHERE_EQUALS_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.ID_COLUMN, Integer.toString(id) });
        // For id 5 this yields "UPDATE EmailAddresses SET SentCounter = SentCounter + 1  where
        // id='5';". The increment happens inside SQL, so there is no read-modify-write in Java.
        String queryWithWhereClause = AddressBookDatabaseConstants.UPDATE_FORMAT.format(new String[] {
                AddressBookDatabaseConstants.TABLE_NAME, setClause, whereClause });
        if (emailAddressAdapter.runUpdate(queryWithWhereClause))
        {
            LOG.logInfo(DB_LOG, new String[] { "Updated SentCounter for email address." }, null);
        }
        else
        {
            throw new IOException("Failed updating SentCounter entry in database.");
        }
        incrementEmailSentCounterProfiler.dump();
    }

}
