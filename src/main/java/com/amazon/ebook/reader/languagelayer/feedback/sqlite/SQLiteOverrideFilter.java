package com.amazon.ebook.reader.languagelayer.feedback.sqlite;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionary;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Opens a database per book to store and apply the sense overrides
 * a user has made, at instance level and at book level
 * 
 */
public class SQLiteOverrideFilter {
    
    private static final Log LOG = Log.getLogger("KLL:SQLiteOverrideFilter");
    
    private static final String OVERRIDES_DIR = "/mnt/us/system/kllFeedback/overrides";
    /**
     * There is one file per book, named from its ASIN: ASIN x gives overrides_x.klld.
     */
    private static final MessageFormat DB_FILE_FORMAT = new MessageFormat(OVERRIDES_DIR + "/overrides_{0}.klld");
    
    private static final MessageFormat SELECT_INSTANCE_QUERY = new MessageFormat(
            "SELECT position, orig_sense_id, corrected_sense_id FROM instance_level WHERE "
                    + "position BETWEEN {0} AND {1};");
    private static final String SELECT_BOOK_QUERY = "SELECT * FROM book_level";
    
    /**
     * INSERT OR REPLACE keeps one row per position. The COALESCE keeps the orig_sense_id already
     * stored for that position, so a word corrected twice still records its first sense, while the
     * other columns take the new values.
     */
    private static final MessageFormat INSERT_INSTANCE_QUERY = new MessageFormat(
            "INSERT OR REPLACE INTO instance_level "
                    + "(position,orig_sense_id,orig_term_id,corrected_sense_id,corrected_term_id) VALUES "
                    + "({0}, COALESCE((SELECT orig_sense_id FROM instance_level WHERE position={0}), {1}), {2}, {3}, {4})");
    private static final MessageFormat INSERT_BOOK_QUERY = new MessageFormat(
            "INSERT OR REPLACE INTO book_level " + "(orig_sense_id,corrected_sense_id) VALUES " + "({0}, {1})");
    
    /**
     * Picks, for one original sense, the corrected sense chosen most often among instance rows
     * whose term id did not change; ties go to the highest position. For example, rows 100→20,
     * 300→20 and 500→30 give 20, while just 100→20 and 500→30 give 30.
     */
    private static final MessageFormat DOMINANT_SENSE_QUERY = new MessageFormat(
            "SELECT corrected_sense_id "
            + "FROM instance_level "
            + "WHERE orig_sense_id={0} AND orig_term_id=corrected_term_id "
            + "GROUP BY corrected_sense_id "
            + "ORDER BY count(position) DESC, position DESC "
            + "LIMIT 1");
    
    private static final String CREATE_INSTANCE_TABLE_SQL = "CREATE TABLE instance_level "
            + "(position INT PRIMARY KEY NOT NULL, orig_sense_id INT NOT NULL, orig_term_id INT NOT NULL, "
            + "corrected_sense_id INT NOT NULL, corrected_term_id INT NOT NULL)";
    /**
     * There is one row per original sense. A corrected_sense_id of -1 marks the gloss for removal.
     */
    private static final String CREATE_BOOK_TABLE_SQL = "CREATE TABLE book_level "
            + "(orig_sense_id INT PRIMARY KEY NOT NULL, corrected_sense_id INT NOT NULL)";
    
    /**
     * This clears instance rows only; book_level rows remain.
     */
    private static final String DELETE_INSTANCE_SQL = "DELETE FROM instance_level";
    
    private static final String POSITION_COLUMN = "position";
    private static final String ORIG_SENSE_ID_COLUMN = "orig_sense_id";
    private static final String CORRECTED_SENSE_ID_COLUMN = "corrected_sense_id";
    
    private final DatabaseAdapter database;
    private final GlossDictionary dictionary;
    
    /**
     * The ASIN names the file, so every instance built for the same book shares one set of
     * overrides.
     */
    public SQLiteOverrideFilter(Book book, GlossDictionary dictionary) {
        createDirectory(OVERRIDES_DIR);
        database = ConnectionManager.getAdapter(DB_FILE_FORMAT.format(new Object[] { book.getBookInfo().getASIN() }));
        this.dictionary = dictionary;
    }
    
    private void createDirectory(String path) {
        File dir = new File(path);
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            LOG.error("Feedback Directory not created. Check feedback directory path.");
        }
    }
    
    /** Deletes a book's local overrides: the content id of a book is its ASIN; see deleteLocalOverrides. */
    public static void removeOverrides(String contentId) {
        deleteLocalOverrides(contentId);
    }

    // Delete ALL Instance Sense overrides from database for a given ASIN
    public static void deleteLocalOverrides(String asin) {
        // If book ASIN is null, fail to delete
        if (StringUtil.isNullOrEmpty(asin)) {
            LOG.error("Cannot delete local overrides for null ASIN");
            return;
        }
        String databaseLocation = DB_FILE_FORMAT.format(new Object[] { asin });
        if (!FileUtils.fileExists(databaseLocation)) {
            // If a local override doesn't exist, return.  There's no work to be done
            if (Log.isDebugEnabled()) {
                LOG.debug("No database to modify for " + asin);
            }
            LOG.info("No database to modify for asin");
            return;
        }
        // Create DatabaseAdapter and attempt to open file
        DatabaseAdapter db = ConnectionManager.getAdapter(databaseLocation);
        // If database cannot be opened, delete file manually
        if (!db.open(2)) {
            // When the file can't be opened, the whole file is deleted instead, which also drops
            // its book-level rows.
            deleteDatabase(asin);
            return;
        }
        // If database opened, perform delete through SQL
        Statement stmt = db.createStatement();
        stmt.executeUpdate(DELETE_INSTANCE_SQL);
        stmt.close();
    }
    
    // Delete all of the Override Databases
    public static void deleteAllOverrides() {
        File dir = new File(OVERRIDES_DIR);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                try {
                    files[i].delete();
                } catch (Exception e) {
                    LOG.error("Failed to delete Override database", e);
                }
            }
            dir.delete();
        }
    }
    
    // Delete Individual Override Database
    public static void deleteDatabase(String asin) {
        if (StringUtil.isNullOrEmpty(asin)) {
            return;
        }
        File db = new File(DB_FILE_FORMAT.format(new Object[] { asin }));
        if (db.exists() && db.isFile()) {
            try {
                db.delete();
            } catch (Exception e) {
                LOG.error("Failed to delete Override database", e);
            }
        }
    }
    
    /**
     * An already open connection is reused, so updateBookDominant can run inside storeOverride's
     * session. Both tables are created only when the file is new.
     */
    private boolean openDatabase() {
        // check if database adapter is null
        if (database == null) {
            LOG.error("Failed to connect to Override DB becuase adapter is null");
            return false;
        }
        // If already open, return true
        if (database.isOpen()) {
            return true;
            // If the database exists, attempt to open it for read/write
        } else if (database.exists()) {
            if (!database.open(2)) {
                LOG.error("Failed to open Override DB for Read/Write.");
                return false;
            }
            // If it doesn't exist, create it and create new table for base operation
        } else {
            if (!database.open(6)) {
                LOG.error("Failed to create and open Override DB.");
                return false;
            }
            Statement stmt = database.createStatement();
            stmt.executeUpdate(CREATE_INSTANCE_TABLE_SQL);
            stmt.executeUpdate(CREATE_BOOK_TABLE_SQL);
            stmt.close();
        }
        return true;
    }
    
    private boolean exists() {
        // If the database exists return true, otherwise false
        if (database != null && database.exists()) {
            return true;
        }
        return false;
    }
    
    private void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
    
    // Load Sense Overrides from database and save them to the map
    public void applyOverrides(Map glossMap, Interval overrideInterval) {
        // No file means no override was ever stored for this book. Returning here keeps a read
        // from creating one.
        if (!exists()) {
            return;
        }
        // If unable to create or access database, warn and return
        if (!openDatabase()) {
            LOG.warning("Failed to open connection. No edits made to map.");
            return;
        }
        // Start profiler
        Profiler profiler = new Profiler("SQLiteOverrideFilter_overrideSenses");
        
        // Both instance maps are keyed by the same offset, so the stored original sense and the
        // correction for a position are read together.
        try {
            HashMap correctedPositionMap = new HashMap();
            HashMap origPositionMap = new HashMap();
            // Retrieve Instance Sense Overrides from the database
            loadInstanceOverrides(correctedPositionMap, origPositionMap, overrideInterval);
            // Retrieve Book level Sense Overrides from database
            HashMap bookMap = new HashMap();
            loadBookOverrides(bookMap);
            // Apply the overrides to the Glosses in the map
            applyOverridesTo(glossMap, correctedPositionMap, origPositionMap, bookMap);
        } finally {
            close();
            profiler.dump();
        }
    }
    
    /**
     * For each gloss, an instance row at its offset wins over the book level. If the row's
     * original sense equals the gloss's base sense, -1 consumes the gloss and any other id
     * replaces its sense. If they differ, -1 leaves the gloss alone and any other id still
     * replaces it. Without an instance row, a book-level entry for the base sense applies, where
     * -1 consumes the gloss.
     */
    private void applyOverridesTo(Map glossMap, Map correctedPositionMap, Map origPositionMap, Map bookMap) {
        Map.Entry entry;
        for (Iterator gsKeyValue = glossMap.entrySet().iterator(); gsKeyValue.hasNext();) {
            entry = (Map.Entry)gsKeyValue.next();
            // The keys are the int offsets of the Position, matching the position column written
            // from httpOffset.
            Integer origInstanceSense = (Integer)origPositionMap.get(new Integer((((Position)entry.getKey()).getOffset())));
            Integer overrideInstanceSense = (Integer)correctedPositionMap.get(new Integer(((Position)entry.getKey())
                    .getOffset()));
            // Both the instance and the book-level checks match on the entry's base sense id.
            Integer origSenseId = new Integer(((GlossSidecarEntry)entry.getValue()).getBaseSenseId());
            Integer overrideSense = (Integer)bookMap.get(origSenseId);
            // Prefer override from Instance level
            if (overrideInstanceSense != null && origInstanceSense != null) {
                // Apply instance override if the glossSidecar Sense Id matches the original sense id
                if (origInstanceSense.equals(origSenseId)) {
                    // If overriden sense id is -1, remove glossy terms
                    if (overrideInstanceSense.intValue() == -1) {
                        ((GlossSidecarEntry)entry.getValue()).setConsumed(true);
                    } else {
                        ((GlossSidecarEntry)entry.getValue()).setSense(dictionary
                                .getWordSense(overrideInstanceSense));
                    }
                } else {
                    // If overriden sense id is not -1, create override with instance override, otherwise keep the gloss
                    if (overrideInstanceSense.intValue() != -1) {
                        ((GlossSidecarEntry)entry.getValue()).setSense(dictionary
                                .getWordSense(overrideInstanceSense));
                    }
                }
                // Apply book level override
            } else if (overrideSense != null) {
                // If overriden sense id is not -1, create override with book level override, otherwise remove the gloss
                if (overrideSense.intValue() != -1) {
                    ((GlossSidecarEntry)entry.getValue()).setSense(dictionary.getWordSense(overrideSense));
                } else {
                    ((GlossSidecarEntry)entry.getValue()).setConsumed(true);
                }
            }
        }
    }
    
    // Load instance level overrides
    private void loadInstanceOverrides(Map correctedPositionMap, Map origPositionMap, Interval overrideInterval) {
        // Only rows whose position lies in the interval are loaded; BETWEEN includes both ends.
        Statement stmt = database.createStatement();
        try {
            String selectQuery = SELECT_INSTANCE_QUERY.format(new Object[] {
                DatabaseUtils.formatInt(overrideInterval.getBegin().getOffset()),
                DatabaseUtils.formatInt(overrideInterval.getEnd().getOffset()) });
            if (Log.isDebugEnabled()) {
                LOG.debug("Select instance overrides query: " + selectQuery);
            }
            ResultSet overrideResults = stmt.executeQuery(selectQuery);
            if (overrideResults == null || overrideResults.getLength() == 0) {
                if (overrideResults == null) {
                    LOG.warning("ResultSet was null for Instance Overrides Query");
                } else {
                    overrideResults.close();
                }
                return;
            }
            // Each row is read before next() because the result starts on its first row.
            for (int index = 0; index < overrideResults.getLength(); index++) {
                correctedPositionMap.put(new Integer(overrideResults.getInt(POSITION_COLUMN)),
                        new Integer(overrideResults.getInt(CORRECTED_SENSE_ID_COLUMN)));
                origPositionMap.put(new Integer(overrideResults.getInt(POSITION_COLUMN)),
                        new Integer(overrideResults.getInt(ORIG_SENSE_ID_COLUMN)));
                overrideResults.next();
            }
            overrideResults.close();
        } finally {
            stmt.close();
        }
    }
    
    // Load book level overrides
    private void loadBookOverrides(Map bookMap) {
        Statement stmt = database.createStatement();
        try {
            ResultSet overrideResults = stmt.executeQuery(SELECT_BOOK_QUERY);
            if (overrideResults == null || overrideResults.getLength() == 0) {
                if (overrideResults == null) {
                    LOG.warning("ResultSet was null for Book Level Query");
                } else {
                    overrideResults.close();
                }
                return;
            }
            for (int index = 0; index < overrideResults.getLength(); index++) {
                bookMap.put(new Integer(overrideResults.getInt(ORIG_SENSE_ID_COLUMN)),
                        new Integer(overrideResults.getInt(CORRECTED_SENSE_ID_COLUMN)));
                overrideResults.next();
            }
            overrideResults.close();
        } finally {
            stmt.close();
        }
    }
    
    // Store Instance Level override in database with position and recalculate the dominant sense for the book
    public void storeOverride(int httpOffset, int originalSenseId, int overrideTermId, GlossWordSense overrideSense) {
        // Opens or creates the file. The connection stays open through updateBookDominant and is
        // closed in the finally block.
        if (!openDatabase()) {
            LOG.error("Failed to open Override database, sense data not stored.");
            return;
        }
        
        Statement stmt = database.createStatement();
        try {
            
            // The original term id comes from the dictionary, so originalSenseId has to resolve
            // there.
            int originalTermId = dictionary.getWordSense(originalSenseId).getTermId();
            // A null overrideSense is a removal, stored as sense -1 with the original term id.
            // Because the term ids are equal, it also counts toward the dominant sense, so -1 can
            // become the book-level choice.
            int newTermId = (overrideSense == null) ? originalTermId : overrideSense.getTermId();
            int newSenseId = (overrideSense == null) ? -1 : overrideSense.getSenseId();
            
            //Execute the Query to store the override
            String insertQuery = INSERT_INSTANCE_QUERY.format(new Object[] { DatabaseUtils.formatInt(httpOffset),
                DatabaseUtils.formatInt(originalSenseId), DatabaseUtils.formatInt(originalTermId),
                DatabaseUtils.formatInt(newSenseId), DatabaseUtils.formatInt(newTermId) });
            if (Log.isDebugEnabled()) {
                LOG.debug("Add Gloss Level Query: " + insertQuery);
            }
            stmt.executeUpdate(insertQuery);
            
            // Since adding a gloss level override, have to recalculate dominant Id
            updateBookDominant(originalSenseId);
        } finally {
            stmt.close();
            close();
        }
    }
    
    /**
     * Recomputes the book_level row for one original sense from the instance rows. If no row
     * qualifies because every correction changed the term, the book-level entry is left as it was.
     */
    private void updateBookDominant(int originalSenseId) {
        Statement stmt = database.createStatement();
        try {
            
            // First perform SELECT to get dominate sense_id for that given entry
            String selectQuery = DOMINANT_SENSE_QUERY.format(
                            new Object[] { DatabaseUtils.formatInt(originalSenseId) });
            if (Log.isDebugEnabled()) {
                LOG.debug("Get Dominant Query: " + selectQuery);
            }
            ResultSet dominantResults = stmt.executeQuery(selectQuery);
            if (dominantResults == null || dominantResults.getLength() == 0) {
                if (dominantResults == null) {
                    LOG.warning("ResultSet was null for Dominant Id Query");
                } else {
                    dominantResults.close();
                }
                return;
            }
            // Only the first row is read; the query's LIMIT 1 already yields at most one.
            int dominantSenseId = dominantResults.getInt(CORRECTED_SENSE_ID_COLUMN);
            dominantResults.close();
            
            // Execute the update query to update dominant id for the book
            String insertQuery = INSERT_BOOK_QUERY.format(new Object[] {
                    DatabaseUtils.formatInt(originalSenseId), DatabaseUtils.formatInt(dominantSenseId) });
            if (Log.isDebugEnabled()) {
                LOG.debug("Add Book Level Query: " + insertQuery);
            }
            stmt.executeUpdate(insertQuery);
            
        } finally {
            stmt.close();
        }
    }
    
}
