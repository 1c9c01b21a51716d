package com.amazon.ebook.reader.languagelayer.feedback.sqlite;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.amazon.kindle.profile.Profile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Opens a database to store and retrive the sense ids of {@link GlossSidecarEntry}s that
 * a user has marked as already known
 * 
 */
public class SQLiteKnownWords {
    
    private static final Log LOG = Log.getLogger("KLL:SQLiteKnownWords");
    
    private static final String KNOWN_WORDS_DIR = "/mnt/us/system/kllFeedback/knownwords";
    /**
     * There is one file per profile: a profile id p gives knownwords_p.klld in KNOWN_WORDS_DIR.
     * With no current profile the id is "default".
     */
    private static final MessageFormat DB_FILE_FORMAT = new MessageFormat(KNOWN_WORDS_DIR + "/knownwords_{0}.klld");
    private static final String DEFAULT_PROFILE_ID = "default";
    
    private static final MessageFormat SELECT_KNOWN_QUERY = new MessageFormat("SELECT * FROM known_ids WHERE sense_id in ({0})");
    private static final MessageFormat INSERT_KNOWN_QUERY = new MessageFormat("INSERT INTO known_ids (sense_id) VALUES ({0});");
    /**
     * sense_id is the primary key, so a sense id can be held only once per profile.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE known_ids (sense_id INT PRIMARY KEY NOT NULL)";
    
    private static final String SENSE_ID_COLUMN = "sense_id";
    
    /**
     * This bounds the ids per SELECT IN list; a bigger gloss map is split over several queries.
     */
    private static final int MAX_IDS_PER_QUERY = 512;
    
    private final DatabaseAdapter database;
    
    /**
     * The directory is made before the adapter is requested because the file lives in it. A failed
     * mkdirs is only logged.
     */
    public SQLiteKnownWords() {
        createDirectory(KNOWN_WORDS_DIR);
        String profileId = getProfileId();
        database = ConnectionManager.getAdapter(DB_FILE_FORMAT.format(new Object[] { profileId }));
    }
    
    private static String getProfileId() {
        // Use the id of the current profile, or the default one when there is no profile
        Profile profile = ProfileManager.getInstance().getCurrentProfile();
        if(profile == null){
            return DEFAULT_PROFILE_ID;
        }
        return profile.getId();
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
    
    // Delete database for the current profile
    public static void deleteDatabase() {
        // This uses the profile current at call time, which may differ from the one an existing
        // instance was built for.
        File db = new File(DB_FILE_FORMAT.format(new Object[] { getProfileId() }));
        if (db.exists() && db.isFile()) {
            try {
                db.delete();
            } catch (Exception e) {
                LOG.error("Failed to delete knownWords Database", e);
            }
        }
    }
    
    // Delete all of the known word Databases
    public static void deleteAllDatabases() {
        // Files go first because File.delete removes a directory only once it is empty.
        File dir = new File(KNOWN_WORDS_DIR);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                try {
                    files[i].delete();
                } catch (Exception e) {
                    LOG.error("Failed to delete knownWords Database", e);
                }
            }
            dir.delete();
        }
    }
    
    /**
     * Opens the per-profile file, creating it and the known_ids table when absent. Each successful
     * call has to be paired with close(). The table is created only on the branch that made a new
     * file.
     */
    private boolean openDatabase() {
        // check if database adapter is null
        if (database == null) {
            LOG.error("Failed to connect to KnownWords DB becuase adapter is null");
            return false;
        }
        // If the database exists, attempt to open it for read/write
        if (database.exists()) {
            if (!database.open(2)) {
                LOG.error("Failed to open KnownWords DB for Read/Write.");
                return false;
            }
            // If it doesn't exist, create it and create new table
        } else {
            if (!database.open(6)) {
                LOG.error("Failed to create and open KnownWords DB.");
                return false;
            }
            Statement stmt = database.createStatement();
            stmt.executeUpdate(CREATE_TABLE_SQL);
            stmt.close();
        }
        return true;
    }
    
    private boolean exists() {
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
    
    // Load known SenseIds from database and mark the matching glosses in the Map as consumed
    public void removeAlreadyKnown(Map glossMap) {
        
        // With no file there is nothing known yet. Returning here keeps a read from creating the
        // database; only storeKnownWord does that.
        if (!exists()) {
            return;
        }
        // If unable to create or access database, warn and return
        if (!openDatabase()) {
            LOG.warning("Failed to open connection. No edits made to map.");
            return;
        }
        
        Profiler profiler = new Profiler("SQLiteKnownWords_removeAlreadyKnown");
        
        // The finally block closes the statement and the database and dumps the profiler on every
        // path.
        Statement stmt = database.createStatement();
        try {
            // Create blank set and fill with ids found in Db
            Set knownIds = new HashSet();
            // Build query, breaking into separate queries if IDs set is greated than 512
            ArrayList selectQueries = buildKnownQueries(glossMap);
            for (int i = 0; i < selectQueries.size(); i++) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Select already known query: " + selectQueries.get(i));
                }
                ResultSet remaining = stmt.executeQuery((String)selectQueries.get(i));
                // A null or empty result adds no ids, and the loop moves on to the next query.
                if (remaining == null || remaining.getLength() == 0) {
                    if (remaining == null) {
                        LOG.warning("ResultSet was null for Already Known Query");
                    } else {
                        remaining.close();
                    }
                    continue;
                }
                // Each row is read before next() because the result starts on its first row.
                for (int index = 0; index < remaining.getLength(); index++) {
                    knownIds.add(new Integer(remaining.getInt(SENSE_ID_COLUMN)));
                    remaining.next();
                }
                remaining.close();
            }
            // Iterate through map and mark Glosses as consumed if their sense id is known
            Map.Entry entry;
            for (Iterator gsKeyValue = glossMap.entrySet().iterator(); gsKeyValue.hasNext();) {
                entry = (Map.Entry)gsKeyValue.next();
                // Matching is by sense id alone, so every gloss with a known sense id is consumed,
                // wherever it sits in the map.
                if (knownIds.contains(new Integer(((GlossSidecarEntry)entry.getValue()).getSenseId()))) {
                    ((GlossSidecarEntry)entry.getValue()).setConsumed(true);
                }
            }
        } finally {
            stmt.close();
            close();
            profiler.dump();
        }
    }
    
    // Build multiple queries
    private ArrayList buildKnownQueries(Map glossMap) {
        // Comma-joins the sense ids of the map values into IN lists. For example, ids 5, 7, 9 give
        // one query ending in "in (5,7,9)". An empty map gives no queries, so nothing is marked.
        int count = 0;
        ArrayList queries = new ArrayList();
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = glossMap.entrySet().iterator();
        Map.Entry entry;
        while (iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            buffer.append(((GlossSidecarEntry)entry.getValue()).getSenseId());
            if (count == MAX_IDS_PER_QUERY) {
                // Add current queryBuilder string to messageformat and add to array
                queries.add(SELECT_KNOWN_QUERY.format(new Object[] { DatabaseUtils.escape(buffer.toString()) }));
                buffer = new StringBuffer();
            } else {
                if (iterator.hasNext()) {
                    buffer.append(',');
                } else {
                    queries.add(SELECT_KNOWN_QUERY.format(new Object[] { DatabaseUtils.escape(buffer.toString()) }));
                }
            }
            count++;
        }
        return queries;
    }
    
    /**
     * This creates the database on first use. Storing an id that is already present runs into the
     * primary key of known_ids.
     */
    public void storeKnownWord(int senseId) {
        // If unable to create or access database, warn and return
        if (!openDatabase()) {
            LOG.error("Failed to open Known Words database, sense_id not stored.");
            return;
        }
        
        Statement stmt = database.createStatement();
        try {
            stmt.executeUpdate(INSERT_KNOWN_QUERY.format(new Object[] { DatabaseUtils.formatInt(senseId) }));
        } finally {
            stmt.close();
            close();
        }
    }
    
}
