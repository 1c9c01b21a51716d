/*
 * Keeps the reading-activity store in one database file, freetime.db, under
 * /mnt/us/system/freetime/, reached through a single shared instance. open() must run first: it
 * opens the connection, builds the table adapters that all share it, creates the tables, adds the
 * columns older files lack and records the dataset versions. Writers build insert-or-replace text
 * from KFTDatabaseConstants templates, with values converted by KFTDatabaseUtils, and hand it to
 * the matching adapter. Readers build SELECT text and return the lists their adapter produces. The
 * activity views nest aggregate queries for completed books, badges, days the goal was met and day
 * totals, and pass them together to UserActivityAdapter.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.booklet.reader.utils.KFTDatabaseUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.readingdataaggregator.whispersync.KFTWhisperSyncDataSet;
import com.amazon.ebook.scorecard.store.data.AggregatedDayInfo;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One instance per process, obtained from getInstance. Many public methods are synchronized on
 * that instance. Those that are not, such as getDatasetVersion, setDatasetVersion, the metadata
 * methods and getAggregatedDayInfos, can run alongside them.
 */
public class KFTDatabase {

    private static final Log        LOG                                 = Log.getLog("KFTDatabase");

    /**
     * getDatasetVersion returns this when the VERSION table has no row for a name. Because it is
     * below every expected version, executeIfOutdated then runs its statements.
     */
    private static final int        NO_VERSION                          = -1;
    /**
     * Evaluates to 1, the same number getExpectedVersion gives three of its four datasets.
     */
    private static final int        DEFAULT_VERSION                     = NO_VERSION + 2;
    /**
     * Serves as the column alias for both counts in buildBookCompleteQuery. The outer COUNT takes
     * this alias as its argument, so it counts the non-null values of the inner column.
     */
    private static final String     COMPLETE_NUM_ALIAS                  = "completenum";

    /**
     * Log message keys, each with a single "reason" parameter. createDatabase logs the first when
     * ensureVersion fails and the third when the table-creation batch throws.
     */
    public static final LogMessage  dbCreationFailedMessage             = new LogMessage("KFTDBCreationFailed", new String[] { "reason" });
    public static final LogMessage  userStoreOfflineMessage             = new LogMessage("KFTUserStoreOffline", new String[] { "reason" });
    public static final LogMessage  tableCreationFailedMessage          = new LogMessage("TableCreationFailed", new String[] { "reason" });

    /**
     * Static, so every instance shares it. Only the write side of a fresh read-write lock is kept.
     * It is taken only around the table-creation batch in createDatabase and released in that
     * method's finally block.
     */
    private static final Lock       writeLock                           = new ReentrantReadWriteLock().writeLock();
    /**
     * Replaced on each open(). Every adapter field below is built around this connection, so all
     * seven must be rebuilt whenever it changes; open() does this.
     */
    private DatabaseAdapter         dbAdapter;
    private BookAdapter             bookAdapter;
    private DayAdapter              dayAdapter;
    private BadgeAdapter            badgeAdapter;
    private AggregatedDayInfoAdapter aggregatedDayInfoAdapter;
    private MetadataAdapter         metadataAdapter;
    private UserActivityAdapter     userActivityAdapter;
    private KFTBookMetadataAdapter  bookMetadataAdapter;

    /**
     * Read from the identity service once, when the class is loaded. Callers that pass a null dsn
     * get this as the data source. getDayInfo and getBookInfo also filter on it, so they return
     * only this device's rows.
     */
    public static final String      deviceSerialNumber                  = Framework.getService(com.amazon.kindle.identity.KindleIdentity.class).getDeviceSerialNumber();

    /**
     * Private so that the holder class below creates the only instance.
     */
    private KFTDatabase() {
    }

    /**
     * The JVM initializes this class on the first call to getInstance. The instance is therefore
     * built lazily and exactly once, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final KFTDatabase instance = new KFTDatabase();
    }

    public static KFTDatabase getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Starts from scratch on each call. A connection that is still open is closed first, the
     * directory is created if missing, and a new connection is opened on freetime.db inside it.
     * The result is that of createDatabase, so false means the file opened but the schema step
     * failed.
     */
    public synchronized boolean open() {
        if (dbAdapter != null && dbAdapter.isOpen()) {
            dbAdapter.close();
            dbAdapter = null;
        }
        File file = new File("/mnt/us/system/freetime/");
        if (!file.exists()) {
            file.mkdirs();
        }
        dbAdapter = ConnectionManager.openDatabase(new StringBuffer("/mnt/us/system/freetime/").append(File.separator).append("freetime.db").toString());
        // Each adapter keeps the connection it is given. Rebuilding them here stops them pointing
        // at the connection closed above.
        bookAdapter = new BookAdapter(dbAdapter);
        dayAdapter = new DayAdapter(dbAdapter);
        aggregatedDayInfoAdapter = new AggregatedDayInfoAdapter(dbAdapter);
        badgeAdapter = new BadgeAdapter(dbAdapter);
        userActivityAdapter = new UserActivityAdapter(dbAdapter);
        metadataAdapter = new MetadataAdapter(dbAdapter);
        bookMetadataAdapter = new KFTBookMetadataAdapter(dbAdapter);
        return createDatabase();
    }

    /**
     * open() must have run at least once, because dbAdapter is used without a null check. Closes
     * the connection and deletes the whole directory, database file included. The adapters keep
     * the closed connection, so call open() again before any other method.
     */
    public synchronized boolean deleteDatabase() {
        if (dbAdapter.isOpen()) {
            dbAdapter.close();
        }
        return FileSystemUtil.deleteRecursively(new File("/mnt/us/system/freetime/"));
    }

    /**
     * Brings the file to the current schema in three ordered steps: create the tables, add the
     * columns older files lack, then record the dataset versions. Returns false if ensureVersion
     * fails or the creation batch throws, and in both cases the later steps are skipped.
     */
    private synchronized boolean createDatabase() {
        // 6 is passed to the adapter as the schema version it must ensure. If that fails, nothing
        // else runs and open() reports false.
        if (!dbAdapter.ensureVersion(6)) {
            LOG.log(dbCreationFailedMessage, new String[] { "KFTDBCreationFailed" }, "Failed to create KFT database");
            return false;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Starting to create KFT database");
        }
        // Taken before the statement is created, so the lock covers the statement's whole life.
        // The finally block releases it on both the normal path and the exception path.
        writeLock.lock();
        Statement statement = dbAdapter.createStatement();
        try {
            // Seven CREATE statements go in one batch: book, day, badge, metadata, aggregated day,
            // book metadata and VERSION tables. They run on every open(), and if any of them
            // throws, open() returns false.
            statement.addBatch(KFTDatabaseConstants.CREATE_BOOK_INFO_TABLE.toString());
            statement.addBatch(KFTDatabaseConstants.CREATE_DAY_INFO_TABLE.toString());
            statement.addBatch(KFTDatabaseConstants.CREATE_EARNED_BADGE_TABLE.toString());
            statement.addBatch(KFTDatabaseConstants.CREATE_METADATA_TABLE.toString());
            statement.addBatch(KFTDatabaseConstants.CREATE_AGGREGATED_DAY_INFO_TABLE.toString());
            statement.addBatch(KFTDatabaseConstants.CREATE_BOOK_METADATA_TABLE.toString());
            statement.addBatch(KFTDatabaseConstants.CREATE_VERSION_TABLE.toString());
            statement.executeBatch();
        } catch (final Exception e) {
            LOG.log(tableCreationFailedMessage, new String[] { "KFTTableCreationFailed" }, "Failed to create table in KFT database");
            return false;
        } finally {
            // Runs even when executeBatch threw, so the batch is cleared and the statement closed
            // before the catch's return false takes effect.
            statement.clearBatch();
            statement.close();
            writeLock.unlock();
        }
        // Must come before writeDatasetVersions. The column additions run only while the stored
        // version is below 1. Writing the versions first would set them to 1 and skip the ALTER
        // statements on a file that still lacks the columns.
        createInitialTables();
        writeDatasetVersions();
        if (Log.isDebugEnabled()) {
            LOG.debug("Successfully created reading time database");
        }
        return true;
    }

    private void createInitialTables() {
        createBadgeAndBookTables();
    }

    /**
     * Adds two columns to badgesearned, gated on the EARNED_BADGE_INFO version, and two to
     * bookinfo, gated on the BOOK_INFO version. The two results are ORed, so true means at least
     * one statement reported changed rows.
     */
    private boolean createBadgeAndBookTables() {
        boolean result = false;

        // Statements to update Earned Badges table
        result |= executeIfOutdated("EARNED_BADGE_INFO", 1, buildColumnDefinitions("badgesearned",
                new String[] { "timezoneoffset",
                        "badgeachievedfloatingdate" }, new String[] {
                        "INTEGER", "TEXT" }, new Object[] { new Long(0L), "''" }));

        // Statements to update Book Info table
        result |= executeIfOutdated("BOOK_INFO", 1, buildColumnDefinitions("bookinfo", new String[] {
                "bookcompletezoneoffset", "bookcompletefloatingdate" },
                new String[] { "INTEGER", "TEXT" }, new Object[] { new Long(0L),
                        "''" }));
        return result;
    }

    // Builds one statement per new column, with its type and default value
    private String[] buildColumnDefinitions(final String tableName, String[] columName, String[] defType, Object[] value) {
        // The three arrays are read at the same index, and columName sets the count. defType and
        // value must be at least as long, or the loop throws ArrayIndexOutOfBoundsException. Empty
        // arrays give an empty result.
        int nTotal = columName.length;
        String[] rst = new String[nTotal];

        for (int i = 0; i < nTotal; i++) {
            // Nested from the inside out: CONCAT joins the column name and its type, DEFAULT_VALUE
            // adds the default, ALTER_TABLE_ADD_COLUMN applies that to the table, and STATEMENT
            // wraps the whole. For bookinfo at index 0, "bookcompletezoneoffset", "INTEGER" and 0
            // become one ALTER statement.
            rst[i] = KFTDatabaseConstants.STATEMENT.format(new Object[] { KFTDatabaseConstants.ALTER_TABLE_ADD_COLUMN.format(new Object[] {
                    tableName,
                    KFTDatabaseConstants.DEFAULT_VALUE.format(new Object[] { KFTDatabaseConstants.CONCAT.format(new Object[] { columName[i], defType[i] }), value[i] }) }) });
        }

        return rst;
    }

    /**
     * Runs the statements in query only when the stored version of datasetName is below
     * versionNumber. It does not update the stored version itself; writeDatasetVersions does that
     * afterwards. Each statement is tried on its own, so one that throws is logged and the rest
     * still run. Returns true when the summed update counts exceed zero.
     */
    private boolean executeIfOutdated(final String datasetName, final int versionNumber, final String[] query) {

        int nChanged = 0;

        // Example: with no VERSION row the version is -1, which is below 1, so both column
        // additions run. Once writeDatasetVersions stores 1, later opens skip them.
        if (this.getDatasetVersion(datasetName) < versionNumber) {
            final Statement stmt = this.dbAdapter.createStatement();
            for (int i = 0; i < query.length; i++) {
                try {
                    nChanged += stmt.executeUpdate(query[i]);
                } catch (Exception e) {
                    LOG.warning("Unable to update the DB", e);
                }
            }
            stmt.close();
        }
        return (nChanged > 0);
    }

    /**
     * Reads the value column of the VERSION row whose id is datasetName. A missing result set or
     * an empty one gives NO_VERSION (-1) with a warning; otherwise the first value is read as an
     * int. The finally block closes the statement even when the query throws.
     */
    public int getDatasetVersion(final String datasetName) {
        final Statement stmt = dbAdapter.createStatement();
        try {
            final String scond = KFTDatabaseConstants.EQUALS.format(new Object[] { "id", datasetName });
            final ResultSet dt = stmt.executeQuery(KFTDatabaseConstants.SELECT.format(new Object[] { "value", "VERSION",
                    KFTDatabaseConstants.WHERE.format(new Object[] { new StringBuffer(scond).append(";") }) }));
            if (dt == null || dt.getLength() == 0) {
                LOG.warning("No version information present for " + datasetName);
                return NO_VERSION;
            }
            return dt.getInt(0);
        } finally {
            stmt.close();
        }
    }

    /**
     * Gives the target version of each dataset, and writeDatasetVersions stores these values. Only
     * the four names it uses are mapped; any other name throws IllegalArgumentException.
     */
    private int getExpectedVersion(final String datasetName) {
        if ("EARNED_BADGE_INFO".equals(datasetName)) {
            return 1;
        }
        if ("DAY_INFO".equals(datasetName)) {
            return 1;
        }
        if ("BOOK_INFO".equals(datasetName)) {
            return 1;
        }
        if ("SUPER_ELITE_FIX".equals(datasetName)) {
            return 3;
        }
        throw new IllegalArgumentException("No dataset found with name " + datasetName);
    }

    /**
     * Writes one VERSION row per dataset in a single batch, each through the insert-or-replace
     * template. Because this runs on every open(), existing rows are overwritten rather than
     * added. EARNED_BADGE_INFO, DAY_INFO and BOOK_INFO get 1, and SUPER_ELITE_FIX gets 3. If
     * executeBatch throws, the exception reaches open() after the statement is cleared and closed.
     */
    private void writeDatasetVersions() {
        final String[] datasets = new String[] { "EARNED_BADGE_INFO", "DAY_INFO", "BOOK_INFO",
                "SUPER_ELITE_FIX" };
        final Statement stmt = dbAdapter.createStatement();
        try {
            for (int i = 0; i < datasets.length; i++) {
                final String dataset = datasets[i];
                // The quoted dataset name fills both the id slot and the value slot.
                // setDatasetVersion fills the same layout from separate id and value arguments.
                final String value = KFTDatabaseConstants.VERSION_VALUES.format(new Object[] {
                        KFTDatabaseUtils.quote(dataset), KFTDatabaseUtils.quote(dataset), KFTDatabaseUtils.fromInt(getExpectedVersion(dataset)) });
                stmt.addBatch(KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "VERSION", value }));
            }
            stmt.executeBatch();
        } finally {
            stmt.clearBatch();
            stmt.close();
        }
    }

    /**
     * Single-row form of writeDatasetVersions, with id, value and number chosen by the caller. id
     * and value are quoted here, so pass them unquoted. Exceptions from the batch propagate after
     * cleanup.
     */
    public void setDatasetVersion(final String id, final String value, final int number) {
        final Statement stmt = this.dbAdapter.createStatement();
        try {
            final String s = KFTDatabaseConstants.VERSION_VALUES.format(new Object[] { KFTDatabaseUtils.quote(id), KFTDatabaseUtils.quote(value), KFTDatabaseUtils.fromInt(number) });
            stmt.addBatch(KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "VERSION", s }));
            stmt.executeBatch();
        } finally {
            stmt.clearBatch();
            stmt.close();
        }
    }

    /**
     * Uses only each data set's name, passing it to deleteMetadata with token 0. A null array
     * throws NullPointerException.
     */
    public void saveDataSets(final KFTWhisperSyncDataSet[] dataSet) {
        for (int i = 0; i < dataSet.length; i++) {
            deleteMetadata(dataSet[i].getDatasetName(), 0L);
        }
    }

    public boolean deleteMetadata(final String datesetName, final long token) {
        final String condition = KFTDatabaseConstants.METADATA_VALUES.format(new Object[] { datesetName, KFTDatabaseUtils.fromLong(token) });
        return metadataAdapter.execute(KFTDatabaseConstants.INSERT_OR_IGNORE.format(new Object[] { "metadata", condition }));
    }

    /**
     * Puts the unquoted name and the token into METADATA_VALUES and runs the result through
     * metadataAdapter with the insert-or-replace template. updateServerSyncCount stores sync
     * counts this way.
     */
    public boolean clearMetadata(final String datesetName, final long token) {
        final String condition = KFTDatabaseConstants.METADATA_VALUES.format(new Object[] { datesetName, KFTDatabaseUtils.fromLong(token) });
        return metadataAdapter.execute(KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "metadata", condition }));
    }

    /**
     * Reads the metadata rows whose datasetname equals the argument. hasBookInfo builds a query of
     * the same shape.
     */
    public List getMetadata(final String datasetName) {
        final String query = KFTDatabaseConstants.SELECT.format(new Object[] {
                "*",
                "metadata",
                KFTDatabaseConstants.WHERE_EQUALS.format(new Object[] { "datasetname",
                        datasetName }) });
        return metadataAdapter.query(query);
    }

    public List getAllMetadata() {
        // No condition follows the table name, so every metadata row is returned.
        final String query = KFTDatabaseConstants.SELECT.format(new Object[] { "*", "metadata", "" });
        return metadataAdapter.query(query);
    }

    /**
     * Checks the metadata table, not bookinfo, for a data set named "bookinfo_" followed by the
     * ASIN. For asin "ABC" the name searched is "bookinfo_ABC". A null asin is appended as the
     * text "null". Returns true when one or more rows match.
     */
    public boolean hasBookInfo(String asin) {
        String dataset = new StringBuffer("bookinfo").append('_').append(asin).toString();

        final String query = KFTDatabaseConstants.SELECT.format(new Object[] {
                "*",
                "metadata",
                KFTDatabaseConstants.WHERE_EQUALS.format(new Object[] { "datasetname",
                        dataset }) });
        final List results = metadataAdapter.query(query);
        return results.size() > 0;
    }

    /**
     * Names of the four reading-data tables. The metadata, book metadata and VERSION tables are
     * not listed.
     */
    public String[] getTableNames() {
        return new String[] { "bookinfo", "dayinfo", "badgesearned", "aggregateddayinfo" };
    }

    /**
     * Writes one bookinfo row through insert-or-replace. A null ASIN is refused before anything is
     * formatted: an error is logged and false returned. A null dsn falls back to this device's
     * serial number. Strings are quoted and numbers converted in the column order BOOK_INFO_VALUES
     * expects. The ninth value is always false, whatever the book holds. The result is what
     * bookAdapter.execute reports.
     */
    public synchronized boolean insertBookInfo(final String profileID, final BookInfo book, final String dsn) {

        String asin = book.getAsin();
        if (asin == null) {
            LOG.error("Record is not inserted as Asin value is null");
            return false;
        }

        String dataSource = dsn == null ? deviceSerialNumber : dsn;
        final String value = KFTDatabaseConstants.BOOK_INFO_VALUES.format(new Object[] {
                KFTDatabaseUtils.quote(dataSource),
                KFTDatabaseUtils.quote(profileID),
                KFTDatabaseUtils.quote(asin),
                KFTDatabaseUtils.fromLong(book.getTimeRead()),
                KFTDatabaseUtils.fromInt(book.getWordCount()),
                KFTDatabaseUtils.fromInt(book.getLastPosition()),
                KFTDatabaseUtils.quote(book.getContentType()),
                KFTDatabaseUtils.fromInt(book.getPercentRead()),
                KFTDatabaseUtils.fromBoolean(false),
                KFTDatabaseUtils.fromInt(book.getReadCount()),
                KFTDatabaseUtils.fromLong(book.getLastAccessTime()),
                KFTDatabaseUtils.fromTimestamp(book.getBookCompleteTime()),
                KFTDatabaseUtils.fromLong(book.getBookCompleteZoneOffset()),
                KFTDatabaseUtils.quote(book.getBookCompleteFloatingDate())
        });

        final String query = KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "bookinfo", value });
        return bookAdapter.execute(query);
    }

    public synchronized boolean insertBookMetadata(KFTBookMetadata metadata) {
        return bookMetadataAdapter.insert(metadata);
    }

    /**
     * A null or empty asin reads all of the profile's books, ordered by lastaccesstime. Otherwise
     * only rows matching both the profile and the ASIN are read. countRecords relies on the null
     * case to count every book.
     */
    public synchronized List getBookInfos(final String profileId, final String asin) {

        final String condition;

        if (StringUtil.isEmpty(asin)) {
            condition = KFTDatabaseConstants.SELECT_WHERE_ORDERED.format(new Object[] { "bookinfo", "profileid", profileId, "lastaccesstime" });
        } else {
            condition = KFTDatabaseConstants.SELECT_WHERE_BOTH.format(new Object[] { "bookinfo", "profileid", profileId, "asin", asin });
        }

        return bookAdapter.query(condition);
    }

    /**
     * The ordered template also takes asin as its sort column, so for a single ASIN the ordering
     * changes nothing. Returns the first row, or null when none match.
     */
    public synchronized KFTBookMetadata getBookMetadata(final String asin) {
        final String condition = KFTDatabaseConstants.SELECT_WHERE_ORDERED.format(new Object[] {
                "bookmetadata",
                "asin",
                asin,
                "asin"
        });

        List results = bookMetadataAdapter.query(condition);

        if (results.isEmpty()) {
            return null;
        }

        return (KFTBookMetadata) results.get(0);
    }

    /**
     * Writes one badgesearned row through its own statement instead of badgeAdapter. Returns true
     * only when executeUpdate reports one or more changed rows. A null badge ID is refused with an
     * error and false. Any exception from the update is logged and becomes false, and the
     * statement is closed on every path.
     */
    public synchronized boolean insertEarnedBadge(final String profileID, final EarnedBadgeInfo badge, final String dsn) {
        if (badge.getBadgeId() != null) {
            final String badgeID = badge.getBadgeId();
            // The icon is stored as its toString text, or as null when the badge has none.
            String badgeIcon = badge.getBadgeIcon() == null ? null : badge.getBadgeIcon().toString();
            final String dataSource = dsn == null ? deviceSerialNumber : dsn;
            final String value = KFTDatabaseConstants.EARNED_BADGE_VALUES.format(new Object[] { KFTDatabaseUtils.quote(dataSource), KFTDatabaseUtils.quote(profileID), KFTDatabaseUtils.quote(badgeID),
                    KFTDatabaseUtils.fromLong(badge.getBadgeAchievedTime()), KFTDatabaseUtils.quote(badgeIcon), KFTDatabaseUtils.fromLong(badge.getTimeZoneOffset()), KFTDatabaseUtils.quote(badge.getBadgeAchievedFloatingDate()) });

            final String query = KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "badgesearned".toString(), value });
            final Statement stmt = dbAdapter.createStatement();
            try {
                return stmt.executeUpdate(query) > 0;
            } catch (Exception e) {
                LOG.error("Exception while trying to execute update badges earned table");
                return false;
            } finally {
                stmt.close();
            }
        }
        LOG.error("Record is not inserted as badgeID is null");
        return false;
    }

    /**
     * Counts distinct completed books, not completion events. The inner query groups the profile's
     * bookinfo rows by asin, giving one completenum row per book, and the outer COUNT counts those
     * rows. Example: two rows for book A and one for book B give inner rows for A and B, so the
     * result is 2. If either date is empty, any bookcompletetime above 0 counts; otherwise
     * bookcompletefloatingdate must lie between the quoted start and end.
     */
    public static String buildBookCompleteQuery(final String profileId, final String startDate, final String endDate) {
        return KFTDatabaseConstants.SELECT.format(new Object[] {
                KFTDatabaseConstants.COUNT.format(new Object[] { COMPLETE_NUM_ALIAS }),
                KFTDatabaseConstants.PARENTHESES.format(new Object[] {
                        KFTDatabaseConstants.SELECT.format(new Object[] {
                                KFTDatabaseConstants.ALIAS.format(new Object[] {
                                        KFTDatabaseConstants.COUNT.format(new Object[] { "*" }), COMPLETE_NUM_ALIAS
                                }), "bookinfo", KFTDatabaseConstants.GROUP_BY.format(new Object[] {
                                        KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                                                KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileId }),
                                                (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) ? KFTDatabaseConstants.GREATER_THAN.format(new Object[] { "bookcompletetime", new Long(0) }) : KFTDatabaseConstants.BETWEEN
                                                        .format(new Object[] { "bookcompletefloatingdate", KFTDatabaseConstants.QUOTE.format(new Object[] { startDate }),
                                                                KFTDatabaseConstants.QUOTE.format(new Object[] { endDate }) })
                                        }) }), "asin"
                                })
                        })
                }), ";"
        });
    }

    /**
     * Counts badgesearned rows under constrains, which is inserted as the whole clause after the
     * table name. The caller must therefore supply its own WHERE; getUserActivity passes one that
     * filters on the profile.
     */
    public static String buildBadgeQuery(final String profileId, String constrains) {
        return KFTDatabaseConstants.SELECT.format(new Object[] { KFTDatabaseConstants.COUNT.format(new Object[] { new String("*") /* all columns */}), "badgesearned", constrains });

    }

    /**
     * Counts the profile's badges whose badgeachievedfloatingdate lies between the two quoted
     * dates, with the terminating semicolon added inside the condition. The single-day view passes
     * the same date as both bounds.
     */
    public static String buildBadgeDateQuery(final String profileId, String startDate, String endDate) {
        return KFTDatabaseConstants.SELECT.format(new Object[] { KFTDatabaseConstants.COUNT.format(new Object[] { "*" }), "badgesearned",
                KFTDatabaseConstants.CONCAT.format(new Object[] {
                        KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                                KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileId }),
                                KFTDatabaseConstants.BETWEEN.format(new Object[] { "badgeachievedfloatingdate",
                                        KFTDatabaseConstants.QUOTE.format(new Object[] { startDate }), KFTDatabaseConstants.QUOTE.format(new Object[] { endDate }) })
                        }) }), ";"
                }) });
    }

    /**
     * Builds the dayinfo summary row with five columns in a fixed order: summed reading time, the
     * caller's goal expression, summed looked-up words, summed fixed-layout swipes and summed
     * reflowable swipes. constrains is the full clause after the table name.
     */
    public static String buildDayInfoQuery(final String profileId, final String alias, String constrains) {

        // timeread is divided by 60 in each row before summing, so rows of 120 and 60 give 2 + 1 =
        // 3. Only reflowablepageswipes goes through VALUE_OR_ZERO before SUM.
        final String goalTimeCol = KFTDatabaseConstants.FIVE_COLUMNS.format(new Object[] {
                KFTDatabaseConstants.ALIAS.format(new Object[] {
                        KFTDatabaseConstants.SUM.format(new Object[] { new StringBuffer("timeread").append('/').append(60) }),
                        "timeread"
                }),
                alias,
                KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "lookedupwords" }), "lookedupwords" }),
                KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "fixedlayoutpageswipes" }),
                        "fixedlayoutpageswipes" }),
                KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { KFTDatabaseConstants.VALUE_OR_ZERO.format(new Object[] { "reflowablepageswipes" }) }),
                        "reflowablepageswipes" })
        });

        return KFTDatabaseConstants.SELECT.format(new Object[] { goalTimeCol, "dayinfo", constrains });
    }

    /**
     * Gathers the profile's all-time activity. Four queries go to UserActivityAdapter in its
     * parameter order: book completions, day info, badges, aggregated day info.
     */
    public synchronized List getUserActivity(final String profileID) {
        final String condition = KFTDatabaseConstants.WHERE_EQUALS.format(new Object[] { "profileid", profileID });

        // With null dates the query takes the bookcompletetime-above-0 branch, so every completed
        // book counts.
        final String bcQuery = buildBookCompleteQuery(profileID, null, null);
        final String badgesQuery = buildBadgeQuery(profileID, condition);

        // Counts the days the goal was met, under the alias goaltime. The innermost query groups
        // the profile's dayinfo rows by accessdate. For each day it yields 1 when summed timeread
        // exceeds goaltime and goaltime is above 0, and 0 otherwise; the middle query sums those
        // flags. Example: sums 40, 20 and 50 against goals 30, 30 and 0 give 1, 0 and 0, so the
        // column is 1. The comparison uses timeread as stored, not divided by 60.
        final String goalCompleteCol = KFTDatabaseConstants.ALIAS.format(new Object[] {
                KFTDatabaseConstants.PARENTHESES.format(new Object[] {
                        KFTDatabaseConstants.SELECT.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "goalachievedstatus" }),
                                KFTDatabaseConstants.PARENTHESES.format(new Object[] {
                                        KFTDatabaseConstants.SELECT.format(new Object[] { KFTDatabaseConstants.ALIAS.format(new Object[] {
                                                KFTDatabaseConstants.PARENTHESES.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                                                        KFTDatabaseConstants.GREATER_THAN.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "timeread" }),
                                                                "goaltime" }),
                                                        KFTDatabaseConstants.GREATER_THAN.format(new Object[] { "goaltime", "0" })
                                                }) })/* alias */,
                                                "goalachievedstatus"
                                        }), "dayinfo",
                                                KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.GROUP_BY.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] {
                                                        "profileid",
                                                        profileID
                                                }), "accessdate" })/* condition */})
                                        })
                                }),
                                ""
                        })
                })/* alias */,
                "goaltime"
        });
        // The days-met count fills the goal slot of buildDayInfoQuery. The row's goaltime column
        // therefore holds a number of days, not a goal length.
        final String dayInfoQuery = buildDayInfoQuery(profileID, goalCompleteCol, KFTDatabaseConstants.WHERE_EQUALS.format(new Object[] { "profileid", profileID }));
        final String aggregatedDayInfoQuery = this.buildAggregatedQuery(profileID);

        return userActivityAdapter.queryUserActivity(bcQuery, dayInfoQuery, badgesQuery, aggregatedDayInfoQuery);
    }

    /**
     * Not synchronized, unlike getUserActivity. Reads the summed aggregateddayinfo row of the
     * profile.
     */
    public List getAggregatedDayInfos(final String profileID) {
        final String aggregatedDayInfoQuery = this.buildAggregatedQuery(profileID);

        return aggregatedDayInfoAdapter.query(aggregatedDayInfoQuery);
    }

    /**
     * Sums six aggregateddayinfo columns over all of the profile's rows, each kept under its own
     * name. Here timeread is summed as stored, without the division by 60 that buildDayInfoQuery
     * applies.
     */
    private String buildAggregatedQuery(final String profileID) {
        return KFTDatabaseConstants.SELECT.format(new Object[] {
                KFTDatabaseConstants.SIX_COLUMNS.format(new Object[] {
                        KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "timeread" }), "timeread" }), /* alias */
                        KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "count" }), "count" }), /* alias */
                        KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "wordsread" }), "wordsread" }), /* alias */
                        KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "lookedupwords" }), "lookedupwords" }), /* alias */
                        KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "fixedlayoutpageswipes" }), "fixedlayoutpageswipes" }), /* alias */
                        KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "reflowablepageswipes" }), "reflowablepageswipes" }) /* alias */
                }), "aggregateddayinfo", KFTDatabaseConstants.WHERE_EQUALS.format(new Object[] { "profileid", profileID }) });
    }

    /**
     * One-day view: start and end are the same date, so the book and badge counts cover that day
     * only. The goal slot holds MAX(goaltime), the largest goal among that day's rows, rather than
     * a count of days met. Only three queries are passed; aggregated data is not included.
     */
    public synchronized List getUserActivityForDate(final String profileID, String date) {

        String startDate = date;
        String endDate = date;
        final String bcQuery = buildBookCompleteQuery(profileID, startDate, endDate);
        final String badgesQuery = buildBadgeDateQuery(profileID, startDate, endDate);
        final String dayinfoAlias = KFTDatabaseConstants.ALIAS.format(new Object[] { KFTDatabaseConstants.MAX.format(new Object[] { "goaltime" }), "goaltime" });
        final String dayInfoQueryCondition = KFTDatabaseConstants.WHERE_BOTH.format(new Object[] { "profileid", profileID, "accessdate", date });
        final String dayInfoQuery = buildDayInfoQuery(profileID, dayinfoAlias, dayInfoQueryCondition);
        return userActivityAdapter.queryUserActivityInRange(bcQuery, dayInfoQuery, badgesQuery);
    }

    /**
     * Removes every row of the badge for the profile, whatever its achievement time.
     * deleteBadgeAchievedAt narrows the delete to one time.
     */
    public synchronized boolean deleteBadge(final String profileID, final String badgeID) {
        final String badgeCondition = KFTDatabaseConstants.CONCAT.format(new Object[] { KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileID }), KFTDatabaseConstants.EQUALS.format(new Object[] { "badgeid", badgeID })
        }) }), ";" });

        final String query = KFTDatabaseConstants.DELETE.format(new Object[] { "badgesearned", badgeCondition });
        return badgeAdapter.execute(query);
    }

    /**
     * Deletes only the row whose profile, badge ID and badgeachievedtime all match, so other rows
     * of the same badge stay.
     */
    public synchronized boolean deleteBadgeAchievedAt(final String profileID, final String badgeID, final long achievedTime) {
        final String badgeCondition = KFTDatabaseConstants.CONCAT.format(new Object[] { KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                KFTDatabaseConstants.AND.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileID }), KFTDatabaseConstants.EQUALS.format(new Object[] { "badgeid", badgeID }) }),
                KFTDatabaseConstants.EQUALS.format(new Object[] { "badgeachievedtime", KFTDatabaseUtils.fromLong(achievedTime) })
        }) }), ";" });

        final String query = KFTDatabaseConstants.DELETE.format(new Object[] { "badgesearned", badgeCondition });
        return badgeAdapter.execute(query);
    }

    /**
     * Month view: date, or the current date when empty, is widened to the first and last day of
     * its month. The book, badge, goal and day figures are all limited to that range.
     */
    public synchronized List getUserActivityForMonth(final String profileID, String date) {
        String startDate = getMonthStart(date);
        String endDate = getMonthEnd(date);
        final String bcQuery = buildBookCompleteQuery(profileID, startDate, endDate);
        final String badgesQuery = buildBadgeDateQuery(profileID, startDate, endDate);

        // Same days-met count as in getUserActivity, with a BETWEEN on accessdate added so that
        // only this month's days are grouped and counted.
        final String goalCompleteCol = KFTDatabaseConstants.ALIAS.format(new Object[] {
                KFTDatabaseConstants.PARENTHESES.format(new Object[] {
                        KFTDatabaseConstants.SELECT.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "goalachievedstatus" }),
                                KFTDatabaseConstants.PARENTHESES.format(new Object[] {
                                        KFTDatabaseConstants.SELECT.format(new Object[] { KFTDatabaseConstants.ALIAS.format(new Object[] {
                                                KFTDatabaseConstants.PARENTHESES.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                                                        KFTDatabaseConstants.GREATER_THAN.format(new Object[] { KFTDatabaseConstants.SUM.format(new Object[] { "timeread" }),
                                                                "goaltime" }),
                                                        KFTDatabaseConstants.GREATER_THAN.format(new Object[] { "goaltime", "0" })
                                                }) })/* alias */,
                                                "goalachievedstatus"
                                        }), "dayinfo",
                                                KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.GROUP_BY.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                                                        KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid",
                                                                profileID }),
                                                        KFTDatabaseConstants.BETWEEN.format(new Object[] { "accessdate",
                                                                KFTDatabaseConstants.QUOTE.format(new Object[] { startDate }), KFTDatabaseConstants.QUOTE.format(new Object[] { endDate }) })
                                                }), "accessdate" })/* condition */})
                                        })
                                }),
                                ""
                        })
                })/* alias */,
                "goaltime"
        });
        // The profile test and the accessdate column go in through EQUALS_AND, and the month
        // bounds follow as plain text.
        final String condition = KFTDatabaseConstants.WHERE_DATE_BETWEEN.format(new Object[] {
                KFTDatabaseConstants.EQUALS_AND.format(new Object[] { "profileid", profileID, "accessdate" }), startDate, endDate
        });
        final String dayInfoQuery = buildDayInfoQuery(profileID, goalCompleteCol, condition);
        return userActivityAdapter.queryUserActivityInRange(bcQuery, dayInfoQuery, badgesQuery);
    }

    /**
     * Formats the dates through KFTDateUtils and leaves a null as null, so queryDayInfos treats
     * that side as open. When both are given and end is before start, they are swapped, so a
     * reversed range reads the same rows as the forward one.
     */
    public synchronized List getDayInfos(final String profileId, final Date startDate, final Date endDate, final boolean newToOlder) {

        String stDate = startDate == null ? null : KFTDateUtils.formatDate(startDate);
        String enDate = endDate == null ? null : KFTDateUtils.formatDate(endDate);

        if (null != startDate && null != endDate && endDate.before(startDate)) {
            Date temp = startDate;
            stDate = KFTDateUtils.formatDate(endDate);
            enDate = KFTDateUtils.formatDate(temp);
        }

        return queryDayInfos(profileId, stDate, enDate, newToOlder);
    }

    /**
     * With no dates, all of the profile's rows are read; with both dates, only rows whose
     * accessdate lies between them. With newToOlder true and only endDate, rows before endDate
     * come newest first. With newToOlder false and only startDate, rows after startDate come
     * oldest first. The other one-date cases return an empty list, never null.
     */
    public synchronized List queryDayInfos(final String profileId, final String startDate, final String endDate, final boolean newToOlder) {

        String cond;

        if (StringUtils.isEmpty(startDate) && StringUtils.isEmpty(endDate)) {
            cond = KFTDatabaseConstants.WHERE.format(new String[] {
                KFTDatabaseConstants.EQUALS.format(new String[] { "profileid", profileId })
            });
        } else if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
            // Only one bound is given: it must match the sort direction
            if ((StringUtils.isEmpty(startDate) && !newToOlder) || (StringUtils.isEmpty(endDate) && newToOlder)) {
                LOG.warning("Cannot retrieve for result because no enough date information");
                return new ArrayList();
            }
            cond = KFTDatabaseConstants.WHERE.format(new String[] {
                KFTDatabaseConstants.EQUALS_AND.format(new String[] {
                    "profileid",
                    profileId,
                    StringUtils.isEmpty(startDate) ? /* newToOlder is true */
                    KFTDatabaseConstants.LESS_THAN.format(new String[] { KFTDatabaseConstants.DATE_COLUMN.format(new String[] { "accessdate" }),
                            KFTDatabaseConstants.DATE_VALUE.format(new String[] { endDate }) }) :
                            KFTDatabaseConstants.GREATER_THAN.format(new String[] { KFTDatabaseConstants.DATE_COLUMN.format(new String[] { "accessdate" }),
                                    KFTDatabaseConstants.DATE_VALUE.format(new String[] { startDate }) })
                })
            });
        } else {
            cond = KFTDatabaseConstants.WHERE.format(new String[] {
                KFTDatabaseConstants.EQUALS_AND.format(new String[] {
                    "profileid",
                    profileId,
                    KFTDatabaseConstants.BETWEEN.format(new String[] {
                        KFTDatabaseConstants.DATE_COLUMN.format(new String[] { "accessdate" }),
                        KFTDatabaseConstants.DATE_VALUE.format(new String[] { startDate }),
                        KFTDatabaseConstants.DATE_VALUE.format(new String[] { endDate })
                    })
                })
            });
        }

        // Ordering uses the same DATE_COLUMN form of accessdate as the conditions above, so
        // sorting and filtering compare the same value. DESC gives newest first.
        final String dayInfoQuery = KFTDatabaseConstants.SELECT_ORDERED.format(new String[] {
            "*",
            "dayinfo",
            cond,
            KFTDatabaseConstants.DATE_COLUMN.format(new String[] { "accessdate" }),
            newToOlder ? "DESC" : "ASC"
        });

        return dayAdapter.query(dayInfoQuery);
    }

    /**
     * Returns the first day of date's month as a formatted date; an empty date means the current
     * date. The calendar is set to UTC. Fields 1 and 2 are Calendar.YEAR and the zero-based
     * Calendar.MONTH. clear() drops the time, so the result is midnight of day 1.
     */
    public static String getMonthStart(String date) {
        if (StringUtils.isEmpty(date)) {
            date = KFTDateUtils.formatDate(new Date());
        }
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTime(DateUtils.parseDate(date));
        int year = cal.get(1);
        int month = cal.get(2);
        int startDay = 1;
        cal.clear();
        cal.set(year, month, startDay);
        return DateUtils.formatDate(cal.getTime());
    }

    /**
     * Returns the last day of date's month, computed like getMonthStart.
     */
    public static String getMonthEnd(String date) {
        if (StringUtils.isEmpty(date)) {
            date = KFTDateUtils.formatDate(new Date());
        }
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTime(DateUtils.parseDate(date));
        int year = cal.get(1);
        int month = cal.get(2);
        // 5 is Calendar.DAY_OF_MONTH. getActualMaximum gives the month's real length: 30 for a
        // 30-day month, and 28 or 29 for February depending on the year. It must be read before
        // clear(), which discards the parsed date.
        int endDay = cal.getActualMaximum(5);
        cal.clear();
        cal.set(year, month, endDay);
        return DateUtils.formatDate(cal.getTime());
    }

    /**
     * A null or empty badge ID reads all of the profile's badges, ordered by badgeachievedtime.
     * Otherwise only rows with that badge ID are read.
     */
    public synchronized List getEarnedBadges(final String profileId, final String badgeID) {
        final String query;
        if (StringUtil.isEmpty(badgeID)) {
            query = KFTDatabaseConstants.SELECT_WHERE_ORDERED.format(new Object[] { "badgesearned", "profileid", profileId, "badgeachievedtime" });
        } else {
            query = KFTDatabaseConstants.SELECT_WHERE_BOTH.format(new Object[] { "badgesearned", "profileid", profileId, "badgeid", badgeID });
        }
        return badgeAdapter.query(query);
    }

    /**
     * Returns all of the profile's dayinfo rows for one date, from every data source. accessDate
     * is quoted here before it is matched.
     */
    public synchronized List getDayInfoList(final String profileId, final String accessDate) {
        final String query = KFTDatabaseConstants.SELECT_WHERE_BOTH.format(new Object[] { "dayinfo", "profileid", profileId, "accessdate",
                KFTDatabaseUtils.quote(accessDate) });
        return dayAdapter.query(query);
    }

    /**
     * Writes one dayinfo row through insert-or-replace; a null access date is refused with an
     * error and false. A null dsn becomes this device's serial number. Values follow the order
     * DAY_INFO_VALUES expects: source, profile, date, time read, goal, count, words read,
     * looked-up words, fixed-layout swipes, reflowable swipes.
     */
    public synchronized boolean insertDayInfo(final String profileID, final DayInfo info, final String dsn) {
        if (info.getAccessDate() != null) {
            final String date = info.getAccessDate();
            final String dataSource = dsn == null ? deviceSerialNumber : dsn;

            final String value = KFTDatabaseConstants.DAY_INFO_VALUES.format(new Object[] { KFTDatabaseUtils.quote(dataSource), KFTDatabaseUtils.quote(profileID), KFTDatabaseUtils.quote(date),
            KFTDatabaseUtils.fromLong(info.getTimeRead()), KFTDatabaseUtils.fromInt(info.getGoalTime()), KFTDatabaseUtils.fromInt(info.getCount()), KFTDatabaseUtils.fromInt(info.getWordsRead()), KFTDatabaseUtils.fromLong(info.getLookedUpWords()),
                    KFTDatabaseUtils.fromNumber(info.getFixedLayoutPageSwipes()),
                    KFTDatabaseUtils.fromLong(info.getReflowablePageSwipes()) });
            final String query = KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "dayinfo", value });
            return dayAdapter.execute(query);
        }
        LOG.error("Record is not inserted as date value is null");
        return false;
    }

    /**
     * Writes the profile's aggregateddayinfo row without a data-source value. A semicolon is added
     * after the values before the insert-or-replace template wraps them.
     */
    public synchronized boolean insertAggregatedDayInfo(final String profileID, final AggregatedDayInfo info, final String dsn) {
        final String value = KFTDatabaseConstants.AGGREGATED_DAY_INFO_VALUES.format(new Object[] { KFTDatabaseUtils.quote(profileID), KFTDatabaseUtils.fromLong(info.getTimeRead()), KFTDatabaseUtils.fromInt(info.getCount()),
                KFTDatabaseUtils.fromInt(info.getWordsRead()), KFTDatabaseUtils.fromLong(info.getLookedUpWords()), KFTDatabaseUtils.fromNumber(info.getFixedLayoutPageSwipes()), KFTDatabaseUtils.fromLong(info.getReflowablePageSwipes()) });

        final String queryValue = KFTDatabaseConstants.CONCAT.format(new Object[] { value, ";" });
        final String query = KFTDatabaseConstants.INSERT_OR_REPLACE.format(new Object[] { "aggregateddayinfo", queryValue });
        return aggregatedDayInfoAdapter.execute(query);
    }

    /**
     * Deletes from whichever table the caller names, not only dayinfo, and runs the statement
     * through dayAdapter. A null or empty date deletes all of the profile's rows in that table.
     * Otherwise date goes into EQUALS_AND after the profile test, the slot where queryDayInfos
     * places a complete predicate.
     */
    public synchronized boolean deleteDayInfo(final String tableName, final String profileID, final String date) {
        final String dayinfoCond;

        if (StringUtils.isEmpty(date)) {
            dayinfoCond = KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileID }) });
        } else {
            dayinfoCond = KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.EQUALS_AND.format(new Object[] { "profileid", profileID, date }) });
        }

        final String queryCond = KFTDatabaseConstants.CONCAT.format(new Object[] { dayinfoCond, ";" });
        final String query = KFTDatabaseConstants.DELETE.format(new Object[] { tableName, queryCond });
        return dayAdapter.execute(query);
    }

    /**
     * Finds this device's dayinfo row for the profile and date. Because dsn must equal
     * deviceSerialNumber, rows from other devices are not returned. Returns the first match or
     * null.
     */
    public synchronized DayInfo getDayInfo(final String profileId, final String dateAccessed) {
        final String query = KFTDatabaseConstants.SELECT.format(new Object[] {
                "*",
                "dayinfo",
                KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                        KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileId }),
                        KFTDatabaseConstants.AND.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] { "accessdate", KFTDatabaseUtils.quote(dateAccessed) }),
                                KFTDatabaseConstants.CONCAT.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] { "dsn", deviceSerialNumber }), ";" }) })
                }) })
        });
        return dayAdapter.query(query).size() > 0 ? (DayInfo) dayAdapter.query(query).get(0) : null;

    }

    /**
     * Same lookup shape as getDayInfo, on bookinfo: profile, ASIN and this device's dsn must all
     * match. Returns the first row or null.
     */
    public synchronized BookInfo getBookInfo(final String profileId, final String asin) {
        final String query = KFTDatabaseConstants.SELECT.format(new Object[] {
                "*",
                "bookinfo",
                KFTDatabaseConstants.WHERE.format(new Object[] { KFTDatabaseConstants.AND.format(new Object[] {
                        KFTDatabaseConstants.EQUALS.format(new Object[] { "profileid", profileId }),
                        KFTDatabaseConstants.AND.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] { "asin", asin }),
                                KFTDatabaseConstants.CONCAT.format(new Object[] { KFTDatabaseConstants.EQUALS.format(new Object[] { "dsn", deviceSerialNumber }), ";" }) })
                }) })
        });
        return bookAdapter.query(query).size() > 0 ? (BookInfo) bookAdapter.query(query).get(0) : null;

    }


    // The reading data store's names for the members above.

    /** How many reading records (books, days, badges) the account has. */
    public synchronized int countRecords(final String profileId) {
        // Each list is read in full only to take its size, and a null list counts as 0. Days come
        // from queryDayInfos with both bounds null, which reads every row of the profile.
        int count = 0;
        List books = getBookInfos(profileId, null);
        List days = queryDayInfos(profileId, null, null, true);
        List badges = getEarnedBadges(profileId, null);
        count += books == null ? 0 : books.size();
        count += days == null ? 0 : days.size();
        count += badges == null ? 0 : badges.size();
        return count;
    }

    /**
     * Passes straight through; id and name are quoted inside setDatasetVersion.
     */
    public void setVersion(final String id, final String name, final int version) {
        setDatasetVersion(id, name, version);
    }

    public synchronized List getDayInfosInRange(final String profileId, final String startDate, final String endDate,
            final boolean newestFirst) {
        // Follows the queryDayInfos rules: when only one bound is given, it must be the end bound
        // if newestFirst is true and the start bound otherwise, or the list is empty.
        return queryDayInfos(profileId, startDate, endDate, newestFirst);
    }

    public List getAggregatedDayInfo(final String profileId) {
        return getAggregatedDayInfos(profileId);
    }

    /** The aggregated days of the account (one row whatever the device). */
    public List getAggregatedDayInfos(final String profileId, final String deviceName) {
        return getAggregatedDayInfos(profileId);
    }

    /** Deletes the account's rows of the table that match the selection (all its rows without one). */
    public synchronized boolean deleteRecords(final String tableName, final String profileId, final String selection) {
        // selection goes into the condition slot of deleteDayInfo, after the profile test.
        return deleteDayInfo(tableName, profileId, selection);
    }

    /** Deletes all the account's rows of the table. */
    public synchronized boolean deleteRecord(final String profileId, final String tableName) {
        return deleteDayInfo(tableName, profileId, null);
    }

    public synchronized boolean saveAggregatedDayInfo(final String profileId, final AggregatedDayInfo info, final String dsn) {
        return insertAggregatedDayInfo(profileId, info, dsn);
    }

    public synchronized DayInfo findDayInfo(final String profileId, final String date) {
        // Finds only this device's row; see getDayInfo.
        return getDayInfo(profileId, date);
    }

    public synchronized boolean saveDayInfo(final String profileId, final DayInfo info, final String dsn) {
        return insertDayInfo(profileId, info, dsn);
    }

    public synchronized BookInfo findBookInfo(final String profileId, final String asin) {
        // Returns null unless a row with this device's dsn exists.
        return getBookInfo(profileId, asin);
    }

    public synchronized boolean saveBookInfo(final String profileId, final BookInfo book, final String dsn) {
        // A null ASIN makes this return false without writing.
        return insertBookInfo(profileId, book, dsn);
    }

    public synchronized boolean saveBookMetadata(final KFTBookMetadata metadata) {
        return insertBookMetadata(metadata);
    }

    public synchronized boolean saveEarnedBadgeInfo(final String profileId, final EarnedBadgeInfo badge, final String dsn) {
        // True only when the update changed at least one row; a null badge ID gives false.
        return insertEarnedBadge(profileId, badge, dsn);
    }

    public synchronized List getDayInfosForDate(final String profileId, final String date) {
        // Unlike findDayInfo, returns rows from every data source.
        return getDayInfoList(profileId, date);
    }

    /** The badges the profile earned, of one badge or (null) of all. */
    public synchronized List getBookRecords(final String profileId, final String badgeId) {
        // An empty string acts like null here, since getEarnedBadges tests with
        // StringUtil.isEmpty.
        return getEarnedBadges(profileId, badgeId);
    }

    /** The account's reading activity that is still to be shown (all of it). */
    public synchronized List getPendingRecords(final String profileId) {
        return getUserActivity(profileId);
    }

    /** The account's activity of the period (a month, given by a date in it). */
    public synchronized List getDayInfoRange(final String profileId, final String periodRange) {
        // periodRange is read as one date, which getMonthStart and getMonthEnd widen to its month.
        // An empty value means the current month.
        return getUserActivityForMonth(profileId, periodRange);
    }

    public synchronized boolean updateDataSetVersion(final String profileId, final String dataSetName, final long version) {
        // The long is narrowed by a plain cast, so 2147483648 becomes -2147483648. profileId
        // becomes the VERSION id. Always returns true; a failing batch surfaces as an exception
        // instead.
        setDatasetVersion(profileId, dataSetName, (int) version);
        return true;
    }

    /** The metadata rows (name and server sync count) of the data set. */
    public List getReadingDataMetadata(final String dataSetName) {
        return getMetadata(dataSetName);
    }

    /** Records the server's sync count of the data set. */
    public boolean updateServerSyncCount(final String dataSetName, final long syncCount) {
        // The sync count is stored as the metadata token through clearMetadata.
        return clearMetadata(dataSetName, syncCount);
    }
}
