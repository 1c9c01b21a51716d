/*
 * Keeps one dataset's records in memory, fills them from SQL query results and mirrors each add
 * and remove into the database through the object adapter. The dataset is bound to the profile of
 * the latest load or executeQuery call, and profile-scoped reads return null for any other
 * profile. Database failures during add and per-row load are logged, not thrown, so callers cannot
 * tell that a write was lost.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.vocabbuilder.service.datasets.DatasetBase;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset.VBObjectAdapter;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.amazon.kindle.profile.Profile;

import java.util.Iterator;

/**
 * File includes VBSqlDatasetImpl class. Manages adding Records into related SQL
 * DB.
 * 
 */
public class VBSqlDatasetImpl extends DatasetBase {

    /**
     * Logger instance.
     */
    private static final Log LOG = Log.getLogger("VBSqlDatasetImpl");

    /**
     * Supplies the statements that executeQuery runs and closes.
     */
    private DatabaseAdapter databaseAdapter;
    /**
     * Turns result rows into Records and performs the per-record save, find and delete against the
     * database.
     */
    private VBObjectAdapter objectAdapter;
    /**
     * The profile of the latest load; recordsFor and getRecordForProfile compare against it by
     * reference, not with equals.
     */
    private Profile profile;

    /**
     * Constructor.
     * 
     * @param name
     *            See DatasetBase().
     */
    public VBSqlDatasetImpl(final String name,
                            final DatabaseAdapter databaseAdapter,
                            final VBObjectAdapter objectAdapter) {
        super(name);
        this.databaseAdapter = databaseAdapter;
        this.objectAdapter = objectAdapter;
    }

    public void load(Profile p) {
        // Load all records in this dataset.
        executeQuery(VBSqlConstants.SELECT_ALL_FORMAT.format(new Object[] { name }), p);
        this.profile = p;
    }

    @Override
    public Iterator recordsFor(Profile p) {
        // A different Profile object gets null, even if it describes the same profile.
        if (p == this.profile) {
            return super.recordIterator();
        }
        return null;
    }

    public void load(String sql, Profile p) { executeQuery(sql, p); }

    /** Writes the record back to the database, replacing the stored one. */
    public void updateRecord(Record rec) { addRecord(rec); }

    /**
     * Executes given sql query and adds the resulting records to this dataset.
     */
    public void executeQuery(String sql, Profile p) {

        if (Log.isDebugEnabled()) {
            LOG.debug(new LogMessage("ExecutingSQLQuery",
                new String[] {"query"}), new String[] {sql}, null);
        }

        Statement stmt = databaseAdapter.createStatement();

        // Set before running the query, so even an empty or failing load binds the dataset to p.
        this.profile = p;

        try {
            ResultSet rsSet = stmt.executeQuery(sql);

            // On an empty result the early return still runs the finally block, so the statement
            // is closed.
            if (rsSet == null || rsSet.getLength() == 0) {

                LOG.warning("ResultSet was null or empty " + name);
                return;
            }

            for (int i = 0; i < rsSet.getLength(); i++) {

                try {
                    // Each row has its own try, so a row that fails conversion is logged and
                    // skipped while the rest still load.
                    super.addRecord((Record) rsSet.getObject(objectAdapter));
                } catch (Exception e) {
                    LOG.warning("Error while loading dataset", e);
                }

                // Advances only after the current row is read, so the loop reads getLength() rows
                // starting where the result set is positioned.
                rsSet.next();
            }

        } finally {
            stmt.close();
        }
    }

    /**
     * Adds {@link Record} to DB and to this dataset.
     * 
     * @see DatasetBase#addRecord(Record).
     */
    @Override
    public void addRecord(Record rec) {
        addRecordReplacing(rec, true);
    }

    /**
     * Similar to {@link VBSqlDatasetImpl#addRecord(Record)}
     * but overwrites existing record; without notify it is only written to the DB.
     */
    @Override
    public void addRecordReplacing(Record rec, boolean notify) {
        try {
            // The database write comes first; if it throws, the in-memory add is skipped and the
            // caller sees no exception.
            objectAdapter.saveRecord(rec);
            if (notify) {
                super.addRecord(rec);
            }
        } catch (Exception e) {
            LOG.warning("Error while putting a record", e);
        }
    }

    @Override
    public Record getOrCreateRecord(String key) {
        // Reads from the database through the adapter, not from the records held in memory.
        return objectAdapter.findById(key);
    }

    public Record findRecord(String key, Profile p) { return getRecordForProfile(key, p); }

    @Override
    public Record getRecordForProfile(String key, Profile p) {
        if (p != profile) {
            LOG.error("Dataset not initialized for the given profile");
            return null;
        } else {
            return super.getRecord(key);
        }
    }

    @Override
    public boolean removeRecord(String key) {
        // The in-memory removal runs first and the database delete always follows, even when the
        // key was not in memory.
        boolean notify = super.removeRecord(key);
        // True only when both removals succeed; for example, memory true and database false gives
        // false.
        return objectAdapter.deleteById(key) && notify;
    }

    public Profile getProfile() {
        return profile;
    }
}
