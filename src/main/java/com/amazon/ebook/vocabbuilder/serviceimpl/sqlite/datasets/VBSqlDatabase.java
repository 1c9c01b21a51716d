package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.vocabbuilder.events.VocabuilderEventManager;
import com.amazon.ebook.vocabbuilder.service.datasets.Dataset;
import com.amazon.ebook.vocabbuilder.service.datasets.DatasetCollection;
import com.amazon.ebook.vocabbuilder.service.datasets.DatasetMetadata;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.utils.DataLoadedCallBack;
import com.amazon.ebook.vocabbuilder.service.whispersync.VocabularyBuilderWhisperSyncClient;
import com.amazon.ebook.vocabbuilder.service.whispersync.VocabularyKeyFilter;
import com.amazon.ebook.vocabbuilder.service.whispersync.VocabularyKeyFilterFactory;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.DatasetMetadataJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset.BookInfoAdapter;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset.DictionaryInfoAdapter;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset.VBMetadataAdapter;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset.VocabularyLookupAdapter;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.resultset.VocabularyWordAdapter;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.webservices.whispersync.v2.DataSetChangeListener;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Wrapper to provide a proxy for the SQLite database which is used to store Vocab Builder
 * data. 
 */
public class VBSqlDatabase implements DatasetCollection
{
    private static final int CACHE_SIZE = 200; 

    private static final String SEPARATOR = ":";

    private DatabaseAdapter databaseAdapter;
    
    private VBSqlDatasetImpl bookInfoDataset;
    private VBSqlDatasetImpl dictInfoDataset;
    private VBSqlDatasetImpl wordsDataset; 
    private VBSqlDatasetImpl lookupsDataset;
    private VBSqlDatasetImpl metadataDataset;
            
    private VocabularyBuilderWhisperSyncClient whispersyncClient = null;

    private static final Log LOG = Log.getLogger( "VBSqlDatabase" );

    /**
     * Static, so every instance shares it. Only the write half of a fresh ReentrantReadWriteLock
     * is kept, so it acts as a plain mutual-exclusion lock around schema creation.
     */
    private static final Lock writeLock = new ReentrantReadWriteLock().writeLock();
    
    private static final int SYNC_DELAY_MS = 3000;

    private static final LogMessage CREATING_DB_LOG_MESSAGE = new LogMessage( 
            "Creating VocabBuilderDB", 
            new String[] { "status" } );
    private static final LogMessage OPERATION_LOG_MESSAGE = new LogMessage( 
            "VBSqlDatabaseOperation", 
            new String[] { "operation", "dataset" } );
    private final LogMessage SIZE_LOG_MESSAGE = new LogMessage( "VBSqlDatabaseSize", new String[] { "WORDS", 
        "LOOKUPS" } );

    /**
     * Holder class for the lazily created singleton instance
     */
    static private final class SingletonHolder
    {
        private static final VBSqlDatabase INSTANCE = new VBSqlDatabase();
    }

    /**
     * Returns the singleton instance of VBSqlDatabase
     * 
     * @return The singleton instance of VBSqlDatabase
     */
    public static VBSqlDatabase getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Default constructor.
     */
    private VBSqlDatabase()
    {
    }

    /**
     * Ensures that the database schema is initialized correctly
     * @return <code>true</code> if the schema was created (or if it already exists), 
     * <code>false</code> if the database could not be opened.
     */
    private synchronized boolean initializeSchema()
    {
        // The open argument is passed through to the adapter unchanged. On failure nothing is
        // created and the caller's open() returns false.
        if (!databaseAdapter.open(6)) {
            LOG.fatal("unable to open VocabBuilder database");
            return false;
        }
        LOG.logInfo(CREATING_DB_LOG_MESSAGE, new String[] { "starting" }, null);
        // Taken after the database is open, and released in the finally block even when a CREATE
        // statement in the batch throws.
        writeLock.lock();
        Statement stmt = databaseAdapter.createStatement();
        try {
            // The words table stores the words in the Vocab Builder
            stmt.addBatch(VBSqlConstants.CREATE_WORDS_TABLE.toString());
            stmt.addBatch("CREATE INDEX IF NOT EXISTS wordprofileid ON WORDS (profileid);");
            // The lookups table stores bookmarks to the words in the books (part of the Vocab Builder)
            stmt.addBatch(VBSqlConstants.CREATE_LOOKUPS_TABLE.toString());
            stmt.addBatch("CREATE INDEX IF NOT EXISTS lookupwordkey ON LOOKUPS (word_key);");
            stmt.addBatch("CREATE INDEX IF NOT EXISTS lookupbookkey ON LOOKUPS (book_key);");
            // The dict_info table stores the dictionaries that words have been looked up in
            stmt.addBatch(VBSqlConstants.CREATE_DICT_INFO_TABLE.toString());
            // The book_info table stores the books that have at least one item in the Vocab Builder
            stmt.addBatch(VBSqlConstants.CREATE_BOOK_INFO_TABLE.toString());
            // The metadata table stores the metadata of each dataset
            stmt.addBatch(VBSqlConstants.CREATE_METADATA_TABLE.toString());
            // The version table stores the schema version of each table
            stmt.addBatch(VBSqlConstants.CREATE_VERSION_TABLE.toString());
            // Every statement uses IF NOT EXISTS (the indexes are written inline, the tables come
            // from VBSqlConstants), so the batch can run on every open against an existing
            // database.
            stmt.executeBatch();
        }
        finally {
            stmt.clearBatch();
            stmt.close();
            writeLock.unlock();
        }
        // Order matters. The migration reads the rows in the VERSION table, so it must run before
        // writeVersions overwrites them with the current versions. Swapping these two calls would
        // make every migration look done and skip it.
        migrateSchema();
        writeVersions();
        return true;
    }

    /**
     * Runs the WORDS upgrade when WORDS is not at version 1, and the METADATA rebuild when METADATA
     * is not at version 1; both can run in the same call. Returns true only if the WORDS upgrade
     * changed at least one row, or if the METADATA table was dropped and recreated. Errors are
     * logged, not thrown.
     */
    private boolean migrateSchema() {
        boolean result = false;
        // Migrate the table to the new schema
        if (getVersion("WORDS") != 1) {
            Statement stmt = databaseAdapter.createStatement();
            try {
                int run = stmt.executeUpdate(VBSqlConstants.UPGRADE_WORDS_TABLE.toString());
                result = run > 0;
            } catch (Exception e) {
                result = false;
                LOG.error("Unable to update the DB", e);
            } finally {
                stmt.close();
            }
        }
        if (getVersion("METADATA") != 1) {
            Statement stmt = databaseAdapter.createStatement();
            try {
                // Dropping and recreating METADATA discards all stored sync times and keys.
                // bindMetadata later recreates the default entries when it finds the table empty.
                stmt.executeUpdate(VBSqlConstants.DROP_METADATA_TABLE.toString());
                stmt.executeUpdate(VBSqlConstants.CREATE_METADATA_TABLE.toString());
                result = true;
            } catch (Exception e) {
                result = false;
                LOG.error("Unable to update the DB", e);
            } finally {
                stmt.close();
            }
        }
        
        return result;
    }

    /**
     * Reads the first column of the first row of VERSION where id equals the dataset name. Returns
     * -1 when there is no result or no row.
     */
    private int getVersion(String datasetName) {
        Statement stmt = databaseAdapter.createStatement();
        StringBuffer criteria = new StringBuffer();
        try {
            String param = VBSqlConstants.COLUMN_EQUALS.format(new Object[] { "id", datasetName });
            criteria.append(param);
            String query = VBSqlConstants.SELECT_COLUMN_WHERE.format(new Object[] { "value", "VERSION", criteria });
            ResultSet rs = stmt.executeQuery(query);
            if (rs == null || rs.getLength() == 0 ) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("No version information present for " + datasetName);
                }
                LOG.warning("No version information present for dataset");
                return -1;
            }
            return rs.getInt(0);
        } 
        finally {
            stmt.close();
        }
    }


    /**
     * Inserts one default metadata row for each of WORDS, LOOKUPS, DICT_INFO and BOOK_INFO, with a
     * last sync time of 0. METADATA itself gets no entry. The profile id is stored only when
     * ProfileManager knows the profile; otherwise it stays null.
     */
    private void createMetadata(Profile profile) {
        String profileId = null;
        if (profile != null && StringUtil.isNotEmpty(profile.getProfileId())
                && ProfileManager.getInstance().hasProfile(profile.getProfileId())) {
            profileId = profile.getProfileId();
        }
        String[] datasets = new String[] { "WORDS", "LOOKUPS", "DICT_INFO", "BOOK_INFO" };
        Statement stmt = databaseAdapter.createStatement();
        try {
            for (int i = 0; i < datasets.length; i++) {
                String dataset = datasets[i];
                DatasetMetadata metadata = new DatasetMetadataJsonImpl();
                metadata.setName(dataset);
                metadata.setLastSyncTime(0L);
                metadata.setProfileId(profileId);
                String fields = VBSqlConstants.METADATA_VALUES.format(new Object[] { DatabaseUtils.quote(metadata.getKey()),
                        DatabaseUtils.quote(metadata.getName()), DatabaseUtils.formatLong(metadata.getLastSyncTime()),
                        DatabaseUtils.quote(metadata.getProfileId()), });
                // Plain INSERT INTO, so calling this while rows with the same keys exist depends
                // on the table's constraints. bindMetadata only calls it when no metadata was
                // loaded for the profile.
                stmt.addBatch(VBSqlConstants.INSERT_INTO.format(new Object[] { "METADATA", fields }));
                if (Log.isDebugEnabled()) {
                    LOG.debug(VBSqlConstants.INSERT_INTO.format(new Object[] { "METADATA", fields }));
                }
            }
            stmt.executeBatch();
        } finally {
            stmt.clearBatch();
            stmt.close();
        }
    }
    
    /**
     * Records the current schema version of all five tables. REPLACE INTO lets this run on every
     * open without creating duplicate rows. The id and name columns both get the table name.
     */
    private void writeVersions() {

        String[] datasets = new String[] { "WORDS", "LOOKUPS", "DICT_INFO", "BOOK_INFO", "METADATA" };
        Statement stmt = databaseAdapter.createStatement();
        try {
            for (int i = 0; i < datasets.length; i++) {
                String dataset = datasets[i];
                String fields = VBSqlConstants.VERSION_VALUES.format(new Object[] {
                        DatabaseUtils.quote(dataset), 
                        DatabaseUtils.quote(dataset),
                        DatabaseUtils.formatInt(getDatasetVersion(dataset)),
                        }) ;
                stmt.addBatch(VBSqlConstants.REPLACE_INTO.format(new Object[] {
                        "VERSION", 
                        fields 
                        }));
            }
            stmt.executeBatch();
        } finally {
            stmt.clearBatch();
            stmt.close();
        }
    }
    
    /**
     * Closes and forgets any adapter that is still open before reconnecting, so calling open()
     * twice reopens the database instead of leaking a connection. An adapter that is already
     * closed is simply replaced.
     */
    public boolean open() {
        // If the database is already open and it is not cleared already, close it
        if ((databaseAdapter != null) && databaseAdapter.isOpen()) {
            databaseAdapter.close();
            databaseAdapter = null;
        }  
        // Make sure that the file system structure is in place
        File newDir = new File("/mnt/us/system/vocabulary/");
        // The directory is created on first use. If it is missing and cannot be created, the
        // database is never opened and false is returned.
        if (!newDir.exists() && !newDir.mkdirs()) {
            LOG.error("Could not create directory structure for VocabBuilder files");
            return false;
        }
        databaseAdapter = ConnectionManager.getDatabase("/mnt/us/system/vocabulary/vocab.db");
        return initializeSchema();
    }

    /**
     * The schema version each table is expected to have after migrateSchema. WORDS and METADATA
     * are at 1 because migrateSchema upgrades them from any other value.
     */
    private int getDatasetVersion(String tableName) {
        if ( "BOOK_INFO".equals(tableName) ) {
            return 0;
        }
        else if ( "DICT_INFO".equals(tableName) ) {
            return 0;
        }
        else if ( "WORDS".equals(tableName) ) {
            return 1;
        }
        else if ( "LOOKUPS".equals(tableName) ) {
            return 0;
        }
        else if ( "METADATA".equals(tableName) ) {
            return 1;
        }
        throw new IllegalArgumentException("No dataset found with name " + tableName);
    }

    /** 
     * Initializes the underlying DatabaseAdapter and the datasets supported by this class.
     * @return <code>true</code> if the database and all DAOs were initialized properly.
     */
    public boolean initialize()
    {
        if (!open()) return false;
        // Cache 200 pages  
        setCacheSize();

        // Create a dataset object to wrap the BOOK_INFO table
        bookInfoDataset = new VBSqlDatasetImpl("BOOK_INFO", databaseAdapter, 
                new BookInfoAdapter(databaseAdapter));

        // Create a dataset object to wrap the DICT_INFO table
        dictInfoDataset = new VBSqlDatasetImpl("DICT_INFO", databaseAdapter, 
                new DictionaryInfoAdapter(databaseAdapter));
        
        // Create a dataset object to wrap the WORDS table
        wordsDataset = new VBSqlDatasetImpl("WORDS", 
                                            databaseAdapter,
                                            new VocabularyWordAdapter(databaseAdapter));
        
        // Create a dataset object to wrap the LOOKUPS table
        lookupsDataset = new VBSqlDatasetImpl("LOOKUPS", 
                                            databaseAdapter,
                                            new VocabularyLookupAdapter(databaseAdapter));    
        
        // Create a dataset object to wrap the METADATA table
        metadataDataset = new VBSqlDatasetImpl("METADATA", 
                databaseAdapter,
                new VBMetadataAdapter(databaseAdapter));
  
        return true;
    }

    /**
     * Sets the SQLite page cache size
     */
    private void setCacheSize() {
        Statement stmt = databaseAdapter.createStatement();
        stmt.executeQuery("PRAGMA cache_size="+CACHE_SIZE);
    }
    
    /** The service's names for the record operations below. */
    public void addLookup(ReaderLookup trackingInfo, Profile profile) { recordLookup(trackingInfo, profile); }

    public void updateWord(VocabularyWord word, Profile profile) { addRecord(word, profile); }

    public void deleteWord(VocabularyWord word, Profile profile) { removeRecord(word, profile); }

    public void deleteLookup(VocabularyLookup lookup, Profile profile) { removeRecord(lookup, profile); }

    public void sync(DataLoadedCallBack callback, boolean isFirstSync, Profile profile) { syncWithWhispersync(callback, isFirstSync, profile); }

    /** Stale records are the oldest ones, trimmed to keep the database size in check. */
    public int purgeStaleRecords(String profileId) { return trimLookupsAndWords(profileId); }

    public int purgeStaleLookups(String profileId) { return trimLookups(profileId); }

    public void wipe(boolean wipeOnly, Profile profile) { reset(wipeOnly, profile); }

    public Map getSummary() { return getWordCounts(); }

    public Map getEmptySummary() { return defaultCounts(); }

    /** Reads the profile's books again, dropping the cached ones. */
    public void resetBookInfos(Profile profile) { loadBooks(profile); }

    /** A full sync is the first sync; an incremental one runs without a callback. */
    public void syncAll(boolean isIncremental, Profile profile) { syncWithWhispersync(null, !isIncremental, profile); }

    /**
     * Writes the sync metadata each dataset keeps in memory back to the METADATA table, before the
     * service stores its data or syncs.
     */
    public void flush(boolean storing, Profile profile) {
        if (metadataDataset == null) {
            return;
        }
        Dataset[] datasets = getDatasets();
        for (int i = 0; i < datasets.length; i++) {
            if (datasets[i] != null && datasets[i].getMetadata() != null) {
                metadataDataset.updateRecord((Record) datasets[i].getMetadata());
            }
        }
    }

    /**
     * Utility method for recording a lookup. It will effectively create/update a VocabularyWord and also 
     * save the VocabularyLookup object. 
     * @param trackingInfo used to record information about the lookup.
     */
    public void recordLookup(ReaderLookup trackingInfo, Profile profile)
    {
        VocabularyWord word = trackingInfo.getWord();

        // getDataset throws IllegalArgumentException if the word reports a dataset name other than
        // the four managed ones.
        Record existingWord = getDataset(word.getDatasetName()).getRecord(word.getKey());
        if (existingWord != null) {
            word.setCategory(((VocabularyWord)existingWord).getCategory());
        } else {
            word.setCategory(Category.LEARNING);
            VocabuilderEventManager.getInstance().fireEvent("VocabNewWordEvent", trackingInfo);
        }
        saveRecord(word, false, profile);

        saveRecord(VocabularyObjectsFactorySqlImpl.getInstance().createLookup(trackingInfo), false, profile);
        // save the book info.
        saveRecord(trackingInfo.getBookInfo(), false, profile);
        // save the dictionary info.
        saveRecord(trackingInfo.getDictionaryInfo(), false, profile);
    }

    /**
     * Adds a potentially new record to the repo and syncs with the backend.
     * If a record with the same key exists, an update is attempted.
     */
    public void addRecord(Record record, Profile profile) {
        saveRecord(record, true, profile);
    }

    /**
     * Upsert the record in the repo and syncs with the backend when a Whispersync client is available.
     * If a record with the same key exists, an update is attempted.
     * @param record
     * @param writeToWhisperSync passed on to the dataset when the record is saved
     */
    public void saveRecord( Record record, boolean writeToWhisperSync, Profile profile) {

    	if ( record == null ) {
            LOG.error("Ignoring null input record");
            return;
        }    
        Dataset dataset = getDataset(record.getDatasetName());
        dataset.saveRecord(record, writeToWhisperSync);
        VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        if (record.getKey() != null && vbClient != null) {
            vbClient.putRecord(record.getDatasetName(), record.getKey(), record.getValue());
        } else {
            // This also fires on every save while there is no client, for example without a
            // profile, and the local write has already happened.
            LOG.error("The record key or the WS client is null. Not whispersyncing this data");
        }
        // Record a single line in the logs for every operation in the data model
        if (Log.isDebugEnabled()) {
            LOG.logDebug(OPERATION_LOG_MESSAGE,
                    new String[] { "add_update", record.getDatasetName() }, null);
        }
    }

    /**
     * Removes a record from the database and from the whispersync repository
     */
    public void removeRecord(Record record, Profile profile) {
    	removeRecord(record.getDatasetName(), record.getKey(), profile);
    }

    /**
     * Removes a record from the database and from the whispersync repository
     */
    public void removeRecord(String datasetName, String key, Profile profile) {
        Dataset dataset = getDataset(datasetName);
        dataset.removeRecord(key);
        VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        if (vbClient != null) {
            vbClient.removeRecord(datasetName, key);
        }
        // Record a single line in the logs for every operation in the data model
        if (Log.isDebugEnabled()) {
            LOG.logDebug(OPERATION_LOG_MESSAGE,
                    new String[] { "remove", datasetName }, null);
        }

    }

    /**
     * Loads the data from the SQL database. First, the books, words and lookups are loaded. Next, the record
     * lookups are hooked with the correct word Object (instead of the word_key), the metadata is bound to the
     * datasets and the data is synced with whispersync.
     */
    @Override
    public synchronized void load(DataLoadedCallBack callback, Profile profile)
    {
        Profiler timer = new Profiler("load", LOG); 
        timer.mark(); 
        // Load the data from the DB
        loadBooks(profile);
        loadWords(profile);
        loadLookups(profile);
        
        // Populate the object references
        preprocess(profile);
        
        // Bind the metadata and the datasets
        bindMetadata(profile);
        
        // Issue a sync call to Amazon
        syncWithWhispersync(callback, true, profile);
  
        timer.dump();  

        logSizes();
    }
        
    /**
     * Syncs the DB with Whispersync servers in the background. If syncing is not possible, the callback (if any)
     * is notified that no data was loaded.
     * @param callback notified about the sync progress, may be null
     * @param isFirstSync <code>true</code> if this is a first time sync, <code>false</code> otherwise
     */
    public void syncWithWhispersync(final DataLoadedCallBack callback, boolean isFirstSync, final Profile profile)
    {
        // Call ws
        final VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        if ((callback != null && !CommunicationUtils.isSyncAllowed(callback.getSyncMode())) || vbClient == null || !vbClient.isRemoteReady() ) {
            if ( callback != null ) {
                callback.onDataLoaded(false);            
            }                
        } else {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt only cuts the delay short. The sync still proceeds
                        // afterwards.
                        Thread.sleep(SYNC_DELAY_MS);
                    } catch (InterruptedException e) {
                        LOG.warning("VocabBuilder data syncing interrupted");
                    }
                    if ( callback != null ) {
                        callback.onSyncStarted();
                    }
                    // Re-bind metadata to sync with sync objects
                    bindMetadata(profile);
                    // The old listener is removed before the new one is added, so only one
                    // WhispersyncListener, with the latest callback and profile, reacts to a
                    // completed sync.
                    vbClient.removeChangeListener();
                    vbClient.addChangeListener(new WhispersyncListener(callback, profile));
                    
                    // Drop the remote data
                    deleteRemoteData(profile);
                }
            }, "getUpdates");          
        }              
    }  
    
    /**
     * Reacts only to completed syncs in the "VocabBuilder" namespace. It pulls remote changes and
     * tells the callback whether any dataset changed. The per-dataset callbacks are ignored.
     */
    public class WhispersyncListener implements DataSetChangeListener
    {
        private DataLoadedCallBack callback;
        private final Profile profile;
        
        public WhispersyncListener(DataLoadedCallBack callback, Profile profile) {
            this.callback = callback;
            this.profile = profile;
        }
        
        @Override
        public void onDataSetUpdated(String namespace, String datasetName)
        {
        }

        @Override
        public synchronized void onDataSetSynced(String datasetName, String localVersion, boolean locallyModified)
        {
        }

        @Override
        public void onSyncCompleted(String namespace, boolean success)
        {
            // Only proceed and alert the main thread if it is our namespace
            if ("VocabBuilder".equals(namespace)) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Sync operation completed, status = "+success);
                }        
                // onDataLoaded(true) is sent only when at least one dataset received updates. When
                // nothing changed, it is false, even if the sync succeeded.
                boolean updated = pullRemoteUpdates(profile);
                if (updated) {
                    // The new and updated records must be rewired: word categories are recomputed
                    // and lookups are attached to their words before the UI is told.
                    preprocess(profile);
                    if (callback != null) {
                        callback.onDataLoaded(true);
                    }
                } else if (callback != null) {
                    callback.onDataLoaded(false);
                }
            } else {
                LOG.info("Sync called for namespace: "+namespace);
            }           
        }
    }
    
    /**
     * Drops the Whispersync client, removes all the records of every dataset and closes the database
     */
    @Override
    public void clear() {
        try {
            whispersyncClient = null;
            clearDatasets();
        } finally {
            if ((databaseAdapter != null) && databaseAdapter.isOpen()) {
                databaseAdapter.close();
            }                      
        }
    }
    
    /**
     * Deletes all the records as well as the DB itself
     */
    public void drop() {
        // Closes the database before deleting its directory, so the file is not removed while a
        // connection still holds it. A failed delete is only logged.
        clear();       
        if (!FileSystemUtil.deleteRecursively(new File("/mnt/us/system/vocabulary/"))) {
            LOG.warning("Unable to delete Vocab Builder database");
        }
      
    }
    
    /**
     * Removes all the records for every dataset that has been created
     */
    private void clearDatasets() {
        // Entries are null until initialize() has run, so they are skipped.
        Dataset[] datasets = getDatasets();
        for (int i = 0; i < datasets.length; i++) {
            if (datasets[i] == null) continue;
            datasets[i].clear();
        }
    }

    /**
     * Populates Object references. 
     * First, the Category of every word is evaluated, then every lookup is added to its word.
     */
    private void preprocess(Profile profile)
    {
        Profiler timer = new Profiler("preprocess", LOG); 
        timer.mark();
        preprocessWords(profile);
        Iterator lookups = lookupsDataset.iterator(profile);
        while (lookups.hasNext()) {
            VocabularyLookup lookup = (VocabularyLookup) lookups.next();
            if (lookup.getWord() != null) {
                lookup.getWord().addLookup(lookup);
            } else if (Log.isDebugEnabled()) {
                LogMessage msg = new LogMessage( "SQLDatabasePreprocessError", new String[] { "wordKey" } );
                LOG.logDebug(msg, 
                        new String[] { lookup.getWordKey() }, 
                        "Error while preprocessing dataset");
            }
        }
        timer.dump();
    }

    /**
     * Updates the categories of the words.
     */
    private void preprocessWords(Profile profile)
    {
        Iterator words = wordsDataset.iterator(profile);
        if (words != null) {
            while (words.hasNext()) {
                VocabularyWord word = (VocabularyWord) words.next();
                word.updateCategory();
            }
        }
    }

    /**
     * Returns a new mutable map with LEARNING and MASTERED set to 0, so callers always see both
     * keys.
     */
    public Map defaultCounts()
    {

        Map counts = new HashMap();
        // "zero initialize" the counts
        counts.put(Category.LEARNING, new Integer(0));
        counts.put(Category.MASTERED, new Integer(0));
        
        return counts;
    }
    
    /**
     * Counts distinct words by category. The counts are restricted to the selected profile only
     * when the current profile is a child; otherwise the filter uses "". Returns the zeroed
     * defaults when there is no adapter or no result. On an exception it returns whatever counts
     * were filled in before the failure.
     */
    public Map getWordCounts()
    {
        Map counts = defaultCounts();
        if (databaseAdapter == null) {
            return counts;
        }
        ProfileManager profileManager = ProfileManager.getInstance();
        String selectedProfileId = "";
        if (profileManager.isChildProfile()) {
            selectedProfileId = profileManager.getSelectedProfileId();
        }
        
        StringBuffer columnNames;
        String query;

        // Create a SQL query to obtain the distinct words
        String distinctLookups;
        Statement stmt = databaseAdapter.createStatement();
        try {
            columnNames = new StringBuffer( VBSqlConstants.QUALIFIED_COLUMN.format(new Object[] { "WORDS", "id" }) )
            .append(',')
            .append( VBSqlConstants.QUALIFIED_COLUMN.format(new Object[] { "WORDS", "category" }) );
            // Create a line to join the words and the lookups 
            String joinLookupsAndWords = VBSqlConstants.JOIN_ON.format(new Object[] { "LOOKUPS", "WORDS", "id", "LOOKUPS", "word_key" });
            String joinBooks = VBSqlConstants.JOIN_ON.format(new Object[] { "BOOK_INFO", "LOOKUPS", "book_key", "BOOK_INFO", "id"});
            String unionLookups = VBSqlConstants.CONCAT.format(new Object[] { joinLookupsAndWords, joinBooks });
            String filterByUser = VBSqlConstants.FILTER_BY_TABLE_COLUMN.format(new Object[] { "WORDS", "profileid", selectedProfileId == null ? "": selectedProfileId });
            String unions = VBSqlConstants.CONCAT.format(new Object[] { unionLookups, filterByUser });
            String allLookups = new StringBuffer("WORDS").append(' ').append(unions).toString();

            // The inner select yields one row per joined lookup. The outer query groups those rows
            // by category and counts them.
            distinctLookups = VBSqlConstants.SELECT_ORDER_BY.format(new Object[] { columnNames, allLookups, VBSqlConstants.QUALIFIED_COLUMN.format(new Object[] { "WORDS", "id" }) });

            columnNames = new StringBuffer( "category" )
                    .append( ',' )
                    .append( "COUNT(*)" );
            query = VBSqlConstants.SELECT_GROUP_BY.format(new Object[] { columnNames, distinctLookups, "category" });

            if (Log.isDebugEnabled()) {
                LogMessage msg = new LogMessage( "ExecutingSQLQuery", new String[] { "query" } );
                LOG.logDebug(msg, new String[] { query }, null);
            }
            
            ResultSet rs = stmt.executeQuery(query);
            if (rs == null || rs.getLength() == 0) {
                LOG.warning("ResultSet was null or empty while runing getWordCount()");
                return counts;
            }
            // Each row is read before advancing with next, so the row at index 0 is processed
            // first. A category value that Category does not know is passed to fromValue as is.
            for (int i = 0; i < rs.getLength(); i++) {
                int category = rs.getInt(0);
                int wordCount = rs.getInt(1);
                counts.put(Category.fromValue(category), new Integer(wordCount));
                rs.next();
            }            
        } catch (Exception e)  {
            LOG.error("An exception happened while computing counts",e);
            return counts;
        } finally {
            stmt.close();
        }
        
        return counts;
        
    }
    
    @Override
    public void reset(boolean datasetResettable, Profile profile) {
        if (!datasetResettable) {
            return;
        }
        // Only clear the local datasets
        clearDatasets();
        VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        if (vbClient != null)
        {
            vbClient.removeChangeListener();
        }
    }
    
    public void setSyncEnabled(boolean isSyncEnabled, Profile profile) {
        VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        if (vbClient != null) {
            vbClient.setAllEnabled(isSyncEnabled);           
        }
    }
    
    @Override
    public Dataset getDataset(String datasetName) {
        Dataset dataset;
        
        if ( "BOOK_INFO".equals(datasetName) ) {
            dataset = bookInfoDataset;
        }
        else if ( "DICT_INFO".equals(datasetName) ) {
            dataset = dictInfoDataset;
        }
        else if ( "WORDS".equals(datasetName) ) {
            dataset = wordsDataset;
        }
        else if ( "LOOKUPS".equals(datasetName) ) {
            dataset = lookupsDataset;
        }
        else {
            throw new IllegalArgumentException("No dataset found with name " + datasetName);
        }

        return dataset;
    }

    /**
     * Always return an array with all the datasets managed by this <code>DatasetManager</code>.
     * 
     * @return the appropriate non empty array of datasets. 
     */
    @Override
    public Dataset[] getDatasets()
    {
        return new Dataset[] { 
                bookInfoDataset, 
                dictInfoDataset, 
                wordsDataset, 
                lookupsDataset };
    }

    
    /**
     * Logs the size of the main datasets (words and lookups) for metrics processing
     */
    private void logSizes() {

        LOG.logInfo(SIZE_LOG_MESSAGE,new String[] { 
                Integer.toString(wordsDataset != null ? wordsDataset.size() : 0),                     
                Integer.toString(lookupsDataset != null ? lookupsDataset.size() : 0), 
                }, null);    
    }
    
    /** 
     * Deletes the oldest words and their lookups to keep the database size in check. 
     * @param profileId id of the profile
     * @return The number of words deleted, the number of lookups deleted if the words could not be deleted,
     * 0 if no lookups were deleted. 
     */
    public int trimLookupsAndWords(String profileId) {
        
        MessageFormat subselectTemplate = VBSqlConstants.SUBSELECT_OLDEST;
        MessageFormat newSelectTemplate = VBSqlConstants.WHERE_IN;
        MessageFormat deleteLookupsTemplate = VBSqlConstants.DELETE_FROM;
        String deleteLookupsBySubselect;
        int result = 0;
        
        // Create a select to remove the oldest items of WORDS
        // First, filter to get the words that apply to the child profile
        String filterByUser = VBSqlConstants.FILTER_BY_TABLE_COLUMN.format(new Object[] { "WORDS", "profileid", profileId == null ? "": profileId });
        String allWords = new StringBuffer("WORDS").append(' ').append(filterByUser).toString();
        
        // Create SQL query to delete the old WORDS items
        StringBuffer columnSelection = new StringBuffer("WORDS")
                .append('.').append("id");
        StringBuffer columnSort = new StringBuffer("WORDS")
                .append('.').append("timestamp");
        // The subselect is built once and reused for both deletes. Because it selects only from
        // WORDS, it picks the same words again after their lookups are gone.
        deleteLookupsBySubselect = subselectTemplate.format(new Object[] { 
                columnSelection, allWords, columnSort, String.valueOf(10000), String.valueOf(2000) });
        String deleteWhereWords = newSelectTemplate.format(new Object[]{ "word_key", deleteLookupsBySubselect });
        String deleteLookups = deleteLookupsTemplate.format(new Object[]{ "LOOKUPS", deleteWhereWords });
        
        Statement stmt = databaseAdapter.createStatement();
        try{
            if (Log.isDebugEnabled()) {
                LogMessage msg = new LogMessage( "ExecutingSQLQuery", new String[] { "query" } );
                LOG.logDebug(msg, new String[] { deleteLookups }, null);
            }
            result = stmt.executeUpdate(deleteLookups);
        } catch (Exception e)  {
           
            LOG.error("An exception happened while deleting excess lookups",e);
            return 0;
        } finally {
            stmt.close();
        }     
        
        if (result == 0)
            return 0;
        
        // Delete the selected words from the WORDS table
        String deleteWhereWordsById = newSelectTemplate.format(new Object[]{ "id", deleteLookupsBySubselect });
        String deleteWords = deleteLookupsTemplate.format(new Object[]{ "WORDS", deleteWhereWordsById });
        
        stmt = databaseAdapter.createStatement();
        try{
            if (Log.isDebugEnabled()) {
                LogMessage msg = new LogMessage( "ExecutingSQLQuery", new String[] { "query" } );
                LOG.logDebug(msg, new String[] { deleteWords }, null);
            }
            result = stmt.executeUpdate(deleteWords);
        } catch (Exception e)  {
           
            LOG.error("An exception happened while deleting excess words",e);
            return result;
        } finally {
            stmt.close();
        }

        return result;
    }
    
    /** 
     * Deletes the oldest lookups to keep the database size in check. 
     * @param profileId id of the profile
     * @return The number of lookups deleted if any, 0 otherwise. 
     */
    public int trimLookups(String profileId) {
        
        MessageFormat subselectTemplate = VBSqlConstants.SUBSELECT_OLDEST;
        MessageFormat newSelectTemplate = VBSqlConstants.WHERE_IN;
        MessageFormat deleteLookupsTemplate = VBSqlConstants.DELETE_FROM;
        String deleteLookupsBySubselect;
        int result = 0;
        
        // Create a sub select to remove the oldest items of LOOKUPS
        // Filter by user account as well
        String joinLookupsAndWords = VBSqlConstants.JOIN_ON.format(new Object[] { "WORDS", "LOOKUPS", "word_key", "WORDS", "id" });
        String joinBooks = VBSqlConstants.JOIN_ON.format(new Object[] { "BOOK_INFO", "LOOKUPS", "book_key", "BOOK_INFO", "id"});
        String unionLookups = VBSqlConstants.CONCAT.format(new Object[] { joinLookupsAndWords, joinBooks });
        String filterByUser = VBSqlConstants.FILTER_BY_TABLE_COLUMN.format(new Object[] { "WORDS", "profileid", profileId == null ? "": profileId });
        String unions = VBSqlConstants.CONCAT.format(new Object[] { unionLookups, filterByUser });
        String allLookups = new StringBuffer("LOOKUPS").append(' ').append(unions).toString();
        
        StringBuffer columnSelection = new StringBuffer("LOOKUPS")
                .append('.').append("id");
        StringBuffer columnSort = new StringBuffer("LOOKUPS")
                .append('.').append("timestamp");
        deleteLookupsBySubselect = subselectTemplate.format(new Object[] { 
                columnSelection, allLookups, columnSort, String.valueOf(10000), String.valueOf(4000) });
        String deleteWhereLookups = newSelectTemplate.format(new Object[]{ "id", deleteLookupsBySubselect });
        
        String deleteLookups = deleteLookupsTemplate.format(new Object[]{ "LOOKUPS", deleteWhereLookups });
        
        Statement stmt = databaseAdapter.createStatement();
        try{
            if (Log.isDebugEnabled()) {
                LogMessage msg = new LogMessage( "ExecutingSQLQuery", new String[] { "query" } );
                LOG.logDebug(msg, new String[] { deleteLookups }, null);
            }
            result = stmt.executeUpdate(deleteLookups);
        } catch (Exception e)  {
           
            LOG.error("An exception happened while deleting excess LOOKUPs",e);
            return result;
        } finally {
            stmt.close();
        }
        
        return result;
    }

    /** 
     * Retrieves all LOOKUPs of the profile.
     * @param profile the profile
     */
    public void loadLookups(Profile profile)
    {         
        Profiler timer = new Profiler("loadLookups", LOG); 
        timer.mark();  
              
        // When loading the lookups, the user account for the active profile should be used to filter the results
        String profileId = null;
        if (profile != null && StringUtil.isNotEmpty(profile.getProfileId())
                && ProfileManager.getInstance().hasProfile(profile.getProfileId())) {
            profileId = profile.getProfileId();
        }
        
        StringBuffer columnSelection = new StringBuffer( VBSqlConstants.SELECT_COLUMNS_OF.format(new Object[] { "LOOKUPS" }) );

        // Cleared before the query, so a failed load leaves the dataset empty rather than stale.
        lookupsDataset.clear();
         
        // Create a line to join the words and the lookups 
        String joinLookupsAndWords = VBSqlConstants.JOIN_ON.format(new Object[] { 
                "WORDS", "LOOKUPS", "word_key", 
                "WORDS", "id" });
        String joinBooks = VBSqlConstants.JOIN_ON.format(new Object[] { 
                "BOOK_INFO", 
                "LOOKUPS", 
                "book_key", 
                "BOOK_INFO", 
                "id"});
        String unionLookups = VBSqlConstants.CONCAT.format(new Object[] { 
                joinLookupsAndWords, 
                joinBooks });
        String filterByUser = VBSqlConstants.FILTER_BY_TABLE_COLUMN.format(new Object[] { 
                "WORDS", "profileid", 
                profileId == null ? "": profileId });
        String unions = VBSqlConstants.CONCAT.format(new Object[] { unionLookups, filterByUser });
        
        // Add the sort order
        StringBuffer orderBy = new StringBuffer( VBSqlConstants.QUALIFIED_COLUMN.format(new Object[] { "LOOKUPS", "id" }) );
        String union = VBSqlConstants.CONCAT.format(new Object[] { "LOOKUPS", unions });
        String select = VBSqlConstants.SELECT_ORDER_BY.format(new Object[] { columnSelection, union, orderBy });
        lookupsDataset.load(select, profile);
        
        timer.dump();     
    }

    /** 
     * Retrieves the BOOKs that have lookups for the profile.
     * @param profile the profile
     */
    public void loadBooks(Profile profile)
    {         
        Profiler timer = new Profiler("loadBooks", LOG); 
        timer.mark();  
        
        // When loading the books, the user account for the active profile should be used to filter the results
        String profileId = null;
        if (profile != null && StringUtil.isNotEmpty(profile.getProfileId())
                && ProfileManager.getInstance().hasProfile(profile.getProfileId())) {
            profileId = profile.getProfileId();
        }
        
        StringBuffer columnSelection = new StringBuffer( VBSqlConstants.SELECT_COLUMNS_OF.format(new Object[] { "BOOK_INFO" }) );

        bookInfoDataset.clear();
         
        // Create a line to join the lookups and the books 
        String joinBookAndLookups = VBSqlConstants.JOIN_ON.format(new Object[] { 
                "LOOKUPS", "BOOK_INFO", "id", 
                "LOOKUPS", "book_key" });
        String joinLookupsAndWords = VBSqlConstants.JOIN_ON.format(new Object[] { 
                "WORDS", 
                "LOOKUPS", 
                "word_key", 
                "WORDS", 
                "id"});
        String joins = VBSqlConstants.CONCAT.format(new Object[] { 
                joinBookAndLookups, 
                joinLookupsAndWords });
        String filterByUser = VBSqlConstants.FILTER_BY_TABLE_COLUMN.format(new Object[] { 
                "WORDS", "profileid", 
                profileId == null ? "": profileId });
        String unions = VBSqlConstants.CONCAT.format(new Object[] { joins, filterByUser });
        
        // Add the sort order
        StringBuffer orderBy = new StringBuffer( VBSqlConstants.QUALIFIED_COLUMN.format(new Object[] { "BOOK_INFO", "id" }) );
        String union = VBSqlConstants.CONCAT.format(new Object[] { "BOOK_INFO", unions });
        String select = VBSqlConstants.SELECT_ORDER_BY.format(new Object[] { columnSelection, union, orderBy });
        bookInfoDataset.load(select, profile);
        
        timer.dump();     
    }
    
    /** 
     * Retrieves all words. 
     * @param profile the profile
     */
    public void loadWords(Profile profile) {           
        Profiler timer = new Profiler("loadWords", LOG); 
        timer.mark();  
        
        // When loading the words, the user account for the active profile should be used to filter the results
        String profileId = null;
        if (profile != null && StringUtil.isNotEmpty(profile.getProfileId())
                && ProfileManager.getInstance().hasProfile(profile.getProfileId())) {
            profileId = profile.getProfileId();
        }
        
        StringBuffer columnSelection = new StringBuffer( VBSqlConstants.SELECT_COLUMNS_OF.format(new Object[] { "WORDS" }) );
        
        wordsDataset.clear();
         
        // Create a line to join the words and the lookups 
        String joinLookupsAndWords = VBSqlConstants.JOIN_ON.format(new Object[] { 
                "LOOKUPS", 
                "LOOKUPS", 
                "word_key", 
                "WORDS", 
                "id"});
        String joinBooks = VBSqlConstants.JOIN_ON.format(new Object[] { 
                "BOOK_INFO", 
                "LOOKUPS", 
                "book_key", 
                "BOOK_INFO", 
                "id"});
        String joins = VBSqlConstants.CONCAT.format(new Object[] { joinLookupsAndWords, joinBooks });
        String filterByUser = VBSqlConstants.FILTER_BY_TABLE_COLUMN.format(new Object[] { 
                "WORDS", "profileid", profileId == null ? "": profileId });
        String unions = VBSqlConstants.CONCAT.format(new Object[] { joins, filterByUser });
        
        // Add the sort order
        StringBuffer orderBy = new StringBuffer( VBSqlConstants.QUALIFIED_COLUMN.format(new Object[] { "WORDS", "id" }) );
        String union = VBSqlConstants.CONCAT.format(new Object[] { "WORDS", unions });
        String select = VBSqlConstants.SELECT_ORDER_BY.format(new Object[] { columnSelection, union, orderBy });
        wordsDataset.load(select, profile);
        
        timer.dump();        
    }
    
    /**
     * Loads the profile's metadata and creates default entries only when none exist. It throws a
     * RuntimeException if they still cannot be loaded. profile must be non-null here, because its
     * household role is read.
     */
    private void bindMetadata(Profile profile) {
        
        // Load metadata from DB
        loadMetadata(profile);
        
        // Add metadata entries if empty DB
        if (metadataDataset.size() < 1) {
            createMetadata(profile);
            loadMetadata(profile);
            if (metadataDataset.size() < 1) {
                throw new RuntimeException("Problem creating metadata");
            }
        }
        
        // Bind metadata to datasets
        Dataset[] vocabbuilderDatasets = getDatasets();
        for (int i = 0; i < vocabbuilderDatasets.length; i++) {
            // The metadata key is the dataset name, plus ":" and the profile id for a child
            // household profile outside demo mode, e.g. "WORDS:" followed by the child's profile
            // id.
            StringBuffer key = new StringBuffer(vocabbuilderDatasets[i].getName());
            // Append the profile ID outside demo mode for child household profiles
            if (!DemoUtils.isDemoMode() && Profile.HouseholdRole.CHILD.equals(profile.getHouseholdRole())) {
                key.append(SEPARATOR).append(profile.getProfileId());
            }
            DatasetMetadata metadata = (DatasetMetadata) metadataDataset.findRecord(key.toString(), profile);
            vocabbuilderDatasets[i].setMetadata(metadata);
        }       
    }
    
    /** 
     * Retrieves the metadata of the profile from the DB
     */
    private void loadMetadata(Profile profile) {           
        String profileId = null;
        if (profile != null && StringUtil.isNotEmpty(profile.getProfileId())
                && ProfileManager.getInstance().hasProfile(profile.getProfileId())) {
            profileId = profile.getProfileId();
        }
        String filterByProfile = VBSqlConstants.COLUMN_EQUALS.format(new Object[]{ "profileid", profileId == null ? "": profileId });
        StringBuffer selectBuilder = new StringBuffer( VBSqlConstants.SELECT_ALL_WHERE.format(new Object[] { "METADATA", filterByProfile }) );
        String query = selectBuilder.toString();        
        LOG.debug("Metadata query : " + query);
        metadataDataset.clear();
        metadataDataset.load(query, profile);
    }
    
    private void deleteRemoteData(Profile profile) {
        VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        if (vbClient != null)
        {
            vbClient.deleteRemoteData();
        }
    }
        
    /**
     * A positive result from pullUpdates means the dataset changed, and a negative one means it
     * failed. The metadata of all datasets is persisted only if no pull failed. The return value
     * reports changes even when another dataset failed. Without a client nothing is pulled, and
     * the metadata is still written.
     */
    private boolean pullRemoteUpdates(Profile profile) {
        
        Dataset[] datasets = getDatasets();
        boolean datasetUpdated = false;
        boolean success = true;
        VocabularyBuilderWhisperSyncClient vbClient = getWhispersyncClient(profile);
        for (int i = 0; i < datasets.length && vbClient != null; i++) {
            VocabularyKeyFilter keyFilter = VocabularyKeyFilterFactory.getInstance().createFilter(datasets[i].getName(), profile);
            int dataRefresh = vbClient.pullUpdates(datasets[i], keyFilter);
            if (dataRefresh > 0)
            {
                datasetUpdated = true;
            }
            else if (dataRefresh < 0)
            {
                success = false;
            }
        }
    
        // Persist the metadata of every dataset
        if (success) {
            for (int i = 0; i < datasets.length; i++) {
                metadataDataset.updateRecord((Record) datasets[i].getMetadata());
            }
        } else {
            LOG.error("Unable to update Whispersync data");
        }
        return datasetUpdated;
    }

    /**
     * Synchronized so concurrent callers share one client. It returns null for a null profile or
     * an empty profile id. The cached client is replaced and initialized again whenever the
     * profile id differs from the one it was built for.
     */
    public synchronized VocabularyBuilderWhisperSyncClient getWhispersyncClient(Profile profile)
    {
        if (profile == null || StringUtil.isEmpty(profile.getProfileId())) {
            return null;
        }
        if (whispersyncClient == null || !profile.getProfileId().equals(whispersyncClient.getProfile().getProfileId())) 
        {
            whispersyncClient = new VocabularyBuilderWhisperSyncClient(VocabularyObjectsFactorySqlImpl.getInstance(), profile );
            whispersyncClient.initialize();
        }
        return whispersyncClient;
    }
}
