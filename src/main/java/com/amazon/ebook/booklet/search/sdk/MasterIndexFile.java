package com.amazon.ebook.booklet.search.sdk;

import com.mobipocket.common.output.HtmlWriter;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import jdbm.RecordManager;
import jdbm.RecordManagerFactory;
import jdbm.btree.BTree;
import jdbm.helper.IntegerComparator;
import jdbm.helper.Serializer;
import jdbm.helper.StringComparator;
import jdbm.helper.Tuple;
import jdbm.helper.TupleBrowser;

/**
 * Persistent index of titles and their unique words, stored in a JDBM
 * database made of several named BTrees.
 */
public class MasterIndexFile
{
    static final String LAST_CHANGED_REVISION = "$LastChangedRevision: 47052 $";

    /** Database format version. */
    static String EXPECTED_VERSION = "2011.05.17";

    /**
     * Key of the language tag in a title's info map.
     */
    public static final String LANGUAGE_TAG_KEY = "Language Tag";

    /*
     * Names under which the BTrees are registered in the database. Existing
     * databases are looked up by these names.
     */
    private static final String CONTENT_TITLE_IDS_NAME = "Content Title IDs";

    private static final String EXTRA_DATA_NAME = "Extra Data";

    private static final String HEADER_NAME = "Header";

    private static final String METADATA_TITLE_IDS_NAME = "Metadata Title IDs";

    /**
     * Key to access Path string in titles map.
     */
    private static final String PATH_KEY = "Path";

    private static final String TITLES_NAME = "Titles";

    private static final String TITLES_BY_LANGUAGE_NAME = "Titles by Language";

    private static final char KEY_SEPARATOR = '\000';

    private static final String TITLES_TO_PURGE_NAME = "Titles to Purge";

    private static final String UNIQUE_WORDS_NAME = "Unique Words";

    /* Keys to access data in HEADER_NAME BTree */
    private static final String VERSION_KEY = "Version";

    /* Key used to test read/write file handles */
    private static final String FILE_HANDLE_TEST_NAME = "File Handle Test";

    /*
     * Keys in the EXTRA_DATA_NAME BTree.
     */
    static final String NEEDS_COMPACTION_KEY = "Needs compaction";
    static final String TITLES_ADDED_SINCE_COMPACTION = "Titles added since compaction";
    static final String TITLES_PURGED_SINCE_COMPACTION = "Titles purged since compaction";
    static final String PERSISTENT_FAILURES = "Persistent Failures";

    /** Page size for all BTrees in each MasterIndexFile. */
    private static final int BTREE_PAGE_SIZE = 128;

    private static Properties jdbmProperties = new Properties();

    static {
        // Auto-commit is off, so changes become durable only through commit, and rollback discards
        // everything since the last commit.
        jdbmProperties.put("jdbm.autoCommit", "false");
        jdbmProperties.put("jdbm.cache.size", "10");
        jdbmProperties.put("jdbm.threadSafe", "false");
    }

    /**
     * Base name for underlying JDBM DB. The <code>.db</code> and
     * <code>.lg</code> file names are built from it.
     */
    private String basePath;

    private String dbFileName;

    /* JDBM transaction log file name. */
    private String logFileName;

    /**
     * Open reference count. Use of MasterIndexFile should call open and close
     * in matched pairs. A count is used in order to allow nested calls.
     */
    private int openReferenceCount = 0;

    /** Handle to underlying JDBM persistent storage system. */
    private RecordManager recordManager;

    /**
     * General metadata for this MasterIndexFile, such as the format version.
     */
    BTree headerTree;

    /**
     * Maps each unique word to its packed index records.
     */
    MultiBTree uniqueWordIndex;

    /**
     * Maps title IDs to their info maps.
     */
    BTree titlesTree;

    /**
     * Maps paths to title IDs; index 0 for metadata, index 1 for content.
     */
    BTree[] titleIdTrees = new BTree[2];	

    /**
     * Maps "language tag + separator + title ID" keys to title IDs.
     */
    BTree titlesByLanguageTree;

    /**
     * The BTree that holds the IDs of titles to be purged.
     */
    BTree titlesToPurgeTree;

    /** The BTree that stores all of the Extra Data for the index. */
    BTree extraDataTree;

    /** Caches of path to title ID lookups, one per title ID tree. */
    Map[] titleIdCaches = new Map[2];

    /** Throttles compaction to at most once a day. */
    private RestartTimer compactionThrottle = new RestartTimer(24L * 60L * 60L * 1000L);

    /**
     * Constructor. Pass in the base path of the database files.
     */
    MasterIndexFile(String basePath)
    {
        this.basePath = basePath;
        dbFileName = basePath + ".db";
        logFileName = basePath + ".lg";
        /* Create containers for Cache HashMaps. */
        for (int i = 0; i < 2; i++) {
            titleIdCaches[i] = new HashMap();
        }
    }

    /**
     * Finalizer. Ensure object is cleaned up if not closed explicitly.
     */
    protected void finalize() throws Throwable
    {
        closeFiles();
        super.finalize();
    }

    /**
     * Check whether a BTree with the given name exists.
     *
     * @param name Name to search for.
     */
    private boolean hasTree(String name) throws IOException
    {
        // The record ID for an unregistered name is 0, so any positive ID means a tree was
        // registered under this name.
        return (recordManager.getNamedObject(name) > 0);
    }

    /**
     * Create a new BTree, register it under the given name and commit.
     * 
     * @param name Name to associate with this B-Tree
     * @param comparator Comparator to use with this B-Tree
     * @param serializer Serializer to use with this B-Tree
     */
    BTree createTree(String name, Comparator comparator, Serializer serializer) throws IOException
    {
        BTree tree = BTree.createInstance(recordManager, comparator, null, serializer, BTREE_PAGE_SIZE);
        recordManager.setNamedObject(name, tree.getRecid());
		// Commits right away so the name-to-record mapping is stored even if later work in the
		// same transaction is rolled back.
		recordManager.commit();
		
		return tree;
    }

    /**
     * Open the existing BTree registered under the given name.
     *
     * @param name Name to associate with this BTree
     */
    BTree loadTree(String name) throws IOException
    {
        return BTree.load(recordManager, recordManager.getNamedObject(name));
    }

    /**
     * Return the parent directory of <code>basePath</code>.
     */
    String getDirectory()
    {
        java.io.File file = new java.io.File(basePath);
        return file.getParent();
    }

    /**
     * Commit all changes since the last commit or rollback, if the database
     * is open.
     */
    synchronized void commit() throws IOException
    {
        if (recordManager != null) {
            recordManager.commit();
        }
    }

    /**
     * Roll back all changes since the last commit or rollback, if the database
     * is open.
     */
    synchronized void rollback() throws IOException
    {
        if (recordManager != null) {
            recordManager.rollback();
        }
    }

    /**
     * Open this MasterIndexFile, incrementing the reference count. If it is
     * already open, the file handles are tested and the files reopened when
     * the test fails. If opening fails, an existing database is treated as
     * corrupt and recreated.
     */
    synchronized void open() throws IOException
    {
        // The count is raised before opening, so a failed open still counts as one reference and
        // the caller must still call close.
        openReferenceCount++;
        if (recordManager == null) {
            try {
                openFiles();
            } catch (Exception e) {
                if (SearchIndexer.getResponsivenessHelper().isErrorLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Unable to load or create MasterIndexFile.", e);
                }
                // Close the files before deleting them, then create a new database.
                if (new File(dbFileName).exists()) {
                    closeFiles();
                    deleteCorruptIndex(e);
                }
                openFiles();
            }
        } else {
            // check recordManager
            try {
                BTree header = loadTree(HEADER_NAME);
                header.insert(FILE_HANDLE_TEST_NAME, FILE_HANDLE_TEST_NAME, true);
                header.remove(FILE_HANDLE_TEST_NAME);
                commit();
            } catch (Exception e) {
                SearchIndexer.logEventWithDetail(SearchIndexer.Messages.fileHandleTestFailed, null, e.getMessage());
                // The reopen below increments the count once more; saving and restoring it keeps
                // the caller's nesting depth unchanged across the recovery.
                int count = openReferenceCount;
                closeFiles();
                // This call is nested, so recordManager is null after closeFiles and the first
                // branch runs, including recreating the database when opening fails.
                open();
                openReferenceCount = count;
            }
        }
    }

    /**
     * Open the underlying database files, loading the BTrees of an existing
     * database or creating them for a new one.
     *
     * @throws RuntimeException if the existing database has another format
     *         version.
     */
    private void openFiles() throws IOException
    {
        SearchIndexer.logMessage("Opening MasterIndexFile: " + dbFileName);

        // The extra data tree is loaded lazily by ensureExtraData; clearing it makes sure a tree
        // from an earlier record manager is never reused.
        extraDataTree = null;
        if (new File(dbFileName).exists()) {
            recordManager = RecordManagerFactory.createRecordManager(basePath, jdbmProperties);
            headerTree = loadTree(HEADER_NAME);
            // An existing index of another version is rejected.
            if (!headerTree.find(VERSION_KEY).equals(EXPECTED_VERSION)) {
                throw new RuntimeException("Unsupported MasterIndexFile version: " +
                        headerTree.find(VERSION_KEY) + " vs. " +
                        EXPECTED_VERSION);
            }
            titlesTree = loadTree(TITLES_NAME);
            titleIdTrees[0] = loadTree(METADATA_TITLE_IDS_NAME);
            titleIdTrees[1] = loadTree(CONTENT_TITLE_IDS_NAME);
            titlesByLanguageTree = loadTree(TITLES_BY_LANGUAGE_NAME);
            titlesToPurgeTree = loadTree(TITLES_TO_PURGE_NAME);
        } else {
            recordManager = RecordManagerFactory.createRecordManager(basePath, jdbmProperties);
            headerTree = createTree(HEADER_NAME, new StringComparator(), null);
            headerTree.insert(VERSION_KEY, EXPECTED_VERSION, false);
            titlesTree = createTree(TITLES_NAME, new IntegerComparator(), null);
            titleIdTrees[0] = createTree(METADATA_TITLE_IDS_NAME, new StringComparator(), null);
            titleIdTrees[1] = createTree(CONTENT_TITLE_IDS_NAME, new StringComparator(), null);
            titlesByLanguageTree = createTree(TITLES_BY_LANGUAGE_NAME, new StringComparator(), null);
            titlesToPurgeTree = createTree(TITLES_TO_PURGE_NAME, new IntegerComparator(), null);
        }
        // The word index is built after the other trees in both branches because MultiBTree takes
        // this object and works through its record manager.
        uniqueWordIndex = new MultiBTree(this, UNIQUE_WORDS_NAME);
    }

    /**
     * Decrement the reference count and close the files when it reaches zero.
     */
    synchronized void close() throws IOException
    {
        openReferenceCount--;
        if (openReferenceCount <= 0) {
            closeFiles();
            if (openReferenceCount < 0) {
                // We really shouldn't be able to get here, but... if we do, clean up.
                SearchIndexer.logError("openReferenceCount is negative: " + openReferenceCount, new Throwable());
                openReferenceCount = 0;
            }
        }
    }

    /**
     * Close the underlying JDBM DB without deleting anything, regardless of
     * the reference count.
     * 
     * @throws IOException
     */
    private void closeFiles() throws IOException
    {
        SearchIndexer.logMessage("Closing MasterIndexFile: " + dbFileName);
        if (recordManager != null) {
            // Fields are cleared before closing, so if close throws, this object still counts as
            // closed and the next open starts over.
            RecordManager temp = recordManager;
            recordManager = null;
            headerTree = null;
            uniqueWordIndex = null;
            titlesTree = null;
            for (int i = 0; i < 2; i++) {
                titleIdTrees[i] = null;
                titleIdCaches[i].clear();
            }
            titlesByLanguageTree = null;
            titlesToPurgeTree = null;
            extraDataTree = null;
            temp.close();
        }
    }

    private void ensureExtraData() throws IOException
    {
        if (extraDataTree == null) {
            if (hasTree(EXTRA_DATA_NAME)) {
                extraDataTree = loadTree(EXTRA_DATA_NAME);
            } else {
                extraDataTree = createTree(EXTRA_DATA_NAME, new StringComparator(), null);
            }
        }
    }

    /**
     * Get some extra (generic) data stored in the index.
     *
     * @param key The key of the extra data requested.
     * @return The requested data, or null if it does not exist.
     */
    synchronized Object getExtra(String key) throws IOException
    {
        ensureExtraData();
        return extraDataTree.find(key);
    }


	/**
	 * Put some extra (generic) data into the index.
	 *
	 * @param key The key of the extra data.
	 * @param value The data we are storing.
	 */
    synchronized void putExtra(String key, Object value) throws IOException
    {
        ensureExtraData();
        extraDataTree.insert(key, value, true);
    }

    /**
     * Remove some extra (generic) data from the index, if present.
     *
     * @param key The key of the extra data.
     */
    synchronized void removeExtra(String key) throws IOException
    {
        ensureExtraData();
        // Removes only when the key exists.
        if (extraDataTree.find(key) != null) {
            extraDataTree.remove(key);
        }
    }

    /**
     * Increment a counter in Extra Data.
     *
     * @param key The key of the counter.
     */
    private void incrementCounter(String key) throws IOException
    {
        // A missing counter counts as 0, so the first call stores 1.
        Integer value = (Integer) getExtra(key);
        if (value == null) {
            putExtra(key, new Integer(1));
        } else {
            putExtra(key, new Integer(value.intValue() + 1));
        }
    }

    /**
     * Retrieve an iterator over the index records of the given word.
     */
    synchronized Iterator iterateWordEntries(String word) throws IOException
    {
        return IndexRecord.iterate(uniqueWordIndex.findAll(word));
    }

    /**
     * Add one tree to the unique words index.
     */
    synchronized void reserveWordSlots() throws IOException
    {
        uniqueWordIndex.addTree(1);
    }

    /**
     * Add a word location to the unique words index. A record with the same
     * id is replaced, otherwise the record is appended.
     *
     * @param word the word to be indexed
     * @param location the index record for the word
     */
    synchronized void addWordLocation(String word, IndexRecord location) throws IOException
    {
        byte[] existing = uniqueWordIndex.findOne(word);
        if (existing == null) {
            // No entry for word - create new one
            uniqueWordIndex.put(word, location.toBytes(), true);
        } else {
            // Find the offset of a record with the same id; each record is 8 bytes
            int offset = 0;
            Iterator i = IndexRecord.iterate(existing);
            while (i.hasNext()) {
                if (location.id.equals(((IndexRecord) i.next()).id)) {
                    break;
                } else {
                    offset += 8;
                }
            }
            byte[] updated = null;
            // The scan reaches existing.length only when no record matched, because it adds 8 per
            // non-matching record; e.g. three records with no match give offset 24, equal to the
            // length.
            if (offset < existing.length) {
                // If it is in the list, replace old value
                updated = existing;
                // Overwrites in place the 8-byte record found at offset; the array returned by
                // findOne is changed and then written back under the same word.
                System.arraycopy(location.toBytes(), 0, updated, offset, 8);
            } else {
                // If it's not, add new value to end.
                updated = new byte[existing.length + 8];
                System.arraycopy(existing, 0, updated, 0, existing.length);
                System.arraycopy(location.toBytes(), 0, updated, existing.length, 8);
            }
            uniqueWordIndex.put(word, updated, true);
        }
    }

    /**
     * Open and return a browser over the unique words index.
     */
    synchronized TupleBrowser openUniqueWordsCursor() throws IOException
    {
        return uniqueWordIndex.browse();
    }

    /**
     * Returns all the keys of the title ID tables. On a truncated database
     * the index is recreated and the exception rethrown.
     * @return all title ID keys.
     */
    synchronized String[] listTitleIdKeys() throws IOException
    {
        try {
            Set titleIdKeys = new HashSet();
            for (int i = 0; i < 2; i++) {
                TupleBrowser walker = titleIdTrees[i].browse();
                Tuple tuple = new Tuple();
                while (walker.getNext(tuple)) {
                    titleIdKeys.add(tuple.getKey());
                }
            }
            return (String[]) titleIdKeys.toArray(new String[titleIdKeys.size()]);
        } catch (EOFException e) {
            recoverAndReopen(e);
            // The exception is rethrown after recovery, so the caller sees the failure even though
            // the index has been recreated empty.
            throw e;
        }
    }


	/////////////////////////////////////////////////////////////////////////
	//////
	//////   Title ID methods
	//////
	/////////////////////////////////////////////////////////////////////////

	/**
	 * Get the info map of a title.
	 *
	 * @param titleId The title to lookup.
	 * @return the Map of info, or null if titleId is null
	 */
    synchronized Map getTitle(Integer titleId) throws IOException
    {
        if (titleId == null) {
            return null;
        }
        return (Map) titlesTree.find(titleId);
    }

    /**
     * Get the info map of the title with the given path.
     *
     * @param contentSlot Index of the title ID tree (0 metadata, 1 content).
     * @param path        Path string to look up.
     * @return the title's Map of info
     */
    synchronized Map getTitleByPath(int contentSlot, String path) throws IOException
    {
        return getTitle(getTitleId(contentSlot, path));
    }

    /**
     * Add a title to the index, mark it in the purge list and commit.
     */
    synchronized void addTitle(int contentSlot, Integer titleId, Map metadataMap) throws IOException
    {
        putTitleInfo(titleId, metadataMap);
        // The path from the info map becomes the key in the path tree, so the map must contain
        // PATH_KEY.
        titleIdTrees[contentSlot].insert(metadataMap.get(PATH_KEY), titleId, true);
        // A newly added title is also put on the purge list; it stays there until cancelPurge, so
        // a partly indexed title is handled like a purged one.
        titlesToPurgeTree.insert(titleId, titleId, true);
        putExtra(NEEDS_COMPACTION_KEY, NEEDS_COMPACTION_KEY);
        incrementCounter(TITLES_ADDED_SINCE_COMPACTION);
        commit();
    }

    /**
     * Cancel purging a title (if it is on the purge list).
     *
     * @param titleId The title to remove.
     */
    synchronized void cancelPurge(Integer titleId) throws IOException, SearchIndexer.AbortIndexing
    {
        titlesToPurgeTree.remove(titleId);
        commit();
    }

    /**
     * Update the title's information in the index, without allocating a new id.
     * @param titleId
     * @param metadataMap
     * @throws IOException
     */
    synchronized void putTitleInfo(Integer titleId, Map metadataMap) throws IOException
    {
        titlesTree.insert(titleId, metadataMap, true);
        // The language key joins the tag, a NUL separator and the title ID; e.g. tag "en" and ID 7
        // give "en\0" + "7". A missing tag becomes the text "null".
        titlesByLanguageTree.insert((String) metadataMap.get(LANGUAGE_TAG_KEY) + KEY_SEPARATOR + titleId, titleId, true);
    }

    /**
     * Remove a title from the index, mark it for later cleanup and commit.
     *
     * @param contentSlot Index of the title ID tree (0 metadata, 1 content).
     * @param path        Path string to look up.
     */
    synchronized void purgeTitle(int contentSlot, String path) throws IOException
    {
        Integer titleId = getTitleId(contentSlot, path);
        if (titleId == null) {
            /* Nothing to purge. */
        } else {
            SearchIndexer.logEventWithArgs(SearchIndexer.Messages.purgingTitle, new String[] { SdkUtils.obscureText(path) });
            /* Add the titleId to our 'to be purged' table. */
            try {
                // Failures here and in the removal below are only logged; the cache is still
                // cleared, the counters updated and the changes committed.
                titlesToPurgeTree.insert(titleId, titleId, true);
            } catch (Exception e) {
                if (SearchIndexer.getResponsivenessHelper().isErrorLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Unable to add titlesToPurge entry.", e);
                }
            }
            try {
                Map metadataMap = (Map) titlesTree.find(titleId);
                try {
                    if (metadataMap != null && titleIdTrees[contentSlot].find(metadataMap.get(PATH_KEY)) != null) {
                        titleIdTrees[contentSlot].remove(metadataMap.get(PATH_KEY));
                    }
                } finally {
                    if (titlesTree.find(titleId) != null) {
                        titlesTree.remove(titleId);
                    }
                }
            } catch (Exception e) {
                if (SearchIndexer.getResponsivenessHelper().isErrorLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Unable to remove title entry.", e);
                }
            }
            // The whole cache is cleared, since a title's cached path entries could still point to
            // the removed ID.
            titleIdCaches[contentSlot].clear();
            putExtra(NEEDS_COMPACTION_KEY, NEEDS_COMPACTION_KEY);
            incrementCounter(TITLES_PURGED_SINCE_COMPACTION);
            commit();
            SearchIndexer.logEventWithArgs(SearchIndexer.Messages.titlePurged, new String[] { SdkUtils.obscureText(path) });
        }

    }

    /**
     * Clear all entries of the purge list.
     */
    synchronized void clearPurgeList() throws IOException
    {
        // The set is collected first because entries are removed from the tree being browsed.
        Iterator iter = getTitlesToPurge().iterator();
        while (iter.hasNext()) {
            titlesToPurgeTree.remove(iter.next());
        }
    }

    /**
     * Get the title ID for a path, using the cache.
     * @param contentSlot Index of the title ID tree (0 metadata, 1 content).
     * @param path        Path string to look up.
     * @return the TitleId, or null if not found or on a read error
     */
    synchronized Integer getTitleId(int contentSlot, String path)
    {
        Integer titleId = (Integer) titleIdCaches[contentSlot].get(path);
        // Is result is already in cache?
        if (titleId == null) {
            // If not, fetch result and cache it
            try {
                // A read error is treated as "not found"; only non-null IDs are cached, so a
                // missing path is looked up again every time.
                titleId = (Integer) titleIdTrees[contentSlot].find(path);
            } catch (IOException e) {
                // If an exception is thrown, fail gracefully
                titleId = null;
            }
            // If a result is obtained, add it to the cache
            if (titleId != null) {
                titleIdCaches[contentSlot].put(path, titleId);
            }
        }
        // And return it.
        return titleId;
    }

    /**
     * Return the first path in the content title ID table.
     * @return an item's content path
     */
    public synchronized String getFirstContentPath() throws IOException
    {
        TupleBrowser walker = titleIdTrees[1].browse();
        Tuple tuple = new Tuple();
        // On an empty tree the tuple stays unset, and its null key is returned.
        walker.getNext(tuple);
        return (String) tuple.getKey();
    }

    /**
     * Attempt to fix path post move. The basic list operation here consists of
     * four parts:
     * <ol>
     * <li> Walk the list.
     * <li> If more than one is present, fail.
     * <li> If none is present, fail.
     * <li> If one is present, change its entry.
     * </ol>
     */
    private Integer relocateContentEntry(String content)
    {
        Integer titleId = null;
        try {
            TupleBrowser walker = titleIdTrees[1].browse();
            Tuple tuple = new Tuple();
            String oldPath = null;
            // Succeeds only when the content tree holds exactly one entry, stopping as soon as a
            // second entry appears.
            while (walker.getNext(tuple)) {
                if (oldPath != null) {
                    /* More than one entry. */
                    return null;
                }
                oldPath = (String) tuple.getKey();
                titleId = (Integer) tuple.getValue();
            }
            if (oldPath == null) {
                /* The index has no items. */
                return null;
            }
            // The old path is removed before the new one is inserted, so if content equals the old
            // path the entry is still there at the end.
            titleIdTrees[1].remove(oldPath);
            titleIdTrees[1].insert(content, titleId, true);
            titleIdCaches[1].clear();
        } catch (IOException e) {
            if (SearchIndexer.getResponsivenessHelper().isErrorLoggingEnabled()) {
                SearchIndexer.logIndexingError("Error while fixing up path in downloadable index.", e);
            }
            return null;
        }
        return titleId;
    }

    /**
     * Attempt to fix path post-move.
     * @param content the new path
     * @return whether or not repair was successful.
     */
    synchronized boolean repairTitlePath(String content)
    {
        Integer titleId = relocateContentEntry(content);
        if (titleId != null) {
            try {
                Map metadataMap = getTitle(titleId);
                // getTitle returns null when the title entry is missing, and the repair then fails.
                if (metadataMap == null) {
                    return false;
                }
                metadataMap.put(PATH_KEY, content);
                /* This also updates the language tree. */
                putTitleInfo(titleId, metadataMap);
                return true;
            } catch (IOException e) {
                if (SearchIndexer.getResponsivenessHelper().isErrorLoggingEnabled()) {
                    SearchIndexer.logIndexingError("Error fixing up title info in downloadable index.", e);
                }
            }
        }
        return false;
    }

    /**
     * Return the lowest titleId below 65536 that is neither in the titles
     * table nor in the purge list, or null if all are taken.
     */
    synchronized Integer nextFreeTitleId() throws IOException
    {
        Integer result = null;
        // The set returned by getTitlesToPurge is a fresh copy, so adding the titles' IDs does not
        // change the purge tree.
        Set takenTitleIds = getTitlesToPurge();

        TupleBrowser walker = titlesTree.browse();
        Tuple tuple = new Tuple();
        while (walker.getNext(tuple)) {
            takenTitleIds.add(tuple.getKey());
        }

        int id = 0;
        // IDs range from 0 to 65535; e.g. with 0, 1 and 3 taken the result is 2.
        while (id < 65536) {
            result = new Integer(id);
            if (!takenTitleIds.contains(result)) {
                return result;
            }
            id++;
        }
        return null;
    }

    /**
     * Collect a set of all titleIds present in the table that maps titles to be
     * purged.
     *
     * @return a Set of titleIds of all titles in the list, represented as
     *         Integers
     */
    synchronized Set getTitlesToPurge() throws IOException
    {
        Set titleIdSet = new HashSet();
        TupleBrowser walker = titlesToPurgeTree.browse();
        Tuple tuple = new Tuple();
        while (walker.getNext(tuple)) {
            Integer titleId = (Integer) tuple.getKey();
            if (titleId != null) {
                titleIdSet.add(titleId);
            }
        }
        return titleIdSet;
    }

    /**
     * Return a Map of language->Set(Integer) of all titles not on the purge
     * list, by language.
	 *
     * @return a map of "language" tags to sets of title IDs.
     */
    public synchronized Map getUnpurgedTitlesByLanguage() throws IOException
    {
        Map result = new HashMap();
        Set neverGonna = getTitlesToPurge();
        TupleBrowser walker = titlesByLanguageTree.browse();
        Tuple tuple = new Tuple();
        while (walker.getNext(tuple)) {
            String key = (String) tuple.getKey();
            Integer value = (Integer) tuple.getValue();
            if (key != null && value != null) {
                int keySeparatorIndex = key.indexOf(KEY_SEPARATOR);
                // A separator index of 0 means an empty language tag, so those entries are skipped
                // along with keys that have no separator.
                if (keySeparatorIndex > 0) {
                    key = key.substring(0, keySeparatorIndex);
                    if (!neverGonna.contains(value)) {
                        Set titleIds = (Set) result.get(key);
                        if (titleIds == null) {
                            titleIds = new HashSet();
                            result.put(key, titleIds);
                        }
                        titleIds.add(value);
                    }
                }
            }
        }

        return result;
    }


	/////////////////////////////////////////////////////////////////////////
	//////
	//////    Compactor
	//////
	/////////////////////////////////////////////////////////////////////////

	/**
	 *
	 * Confirm the two keys are in strictly ascending order.
	 */
    static void checkSortedOrder(Comparable lastKey, Object newKey)
    {
        if (lastKey != null && newKey != null) {
            // Keys equal to the previous key also fail, so a duplicate key in a source tree is
            // reported as corruption.
            if (lastKey.compareTo(newKey) >= 0) {
                throw new MasterIndexCorruptError("Index is corrupt - keys are not in sorted order.");
            }
        }
    }

    /**
     * Copy all entries of one BTree into another.
     */
    private static void copyTree(BTree source, BTree destination) throws IOException, SearchIndexer.AbortIndexing
    {
        copyTreeFiltered(source, destination, null);
    }

    /**
     * Copy the entries of one BTree into another, skipping those the filter
     * matches. filter can be null.
     */
    private static void copyTreeFiltered(BTree source, BTree destination, TupleFilter filter) throws IOException, SearchIndexer.AbortIndexing
    {
        TupleBrowser walker = source.browse();
        Tuple tuple = new Tuple();
        int numRecordsSinceCommit = 0;
        Comparable lastKey = null;
        while (walker.getNext(tuple)) {
            checkSortedOrder(lastKey, tuple.getKey());
            lastKey = (Comparable) tuple.getKey();
            if (filter == null || !filter.accept(tuple)) {
                // Inserts without replacing, which relies on the source keys being unique and
                // sorted as checked above.
                destination.insert(tuple.getKey(), tuple.getValue(), false);
            }
            SearchIndexer.getResponsivenessHelper().recordProgress();
            numRecordsSinceCommit++;
            // A responsiveness checkpoint every 50 records; the destination is not committed here,
            // only at the end of compaction.
            if (numRecordsSinceCommit % 50 == 0) {
                SearchIndexer.getResponsivenessHelper().checkpoint(false);
            }
        }
    }

    /**
     * Copy the unique words index into the compacted index, keeping only the
     * records whose title is contained in the given set.
     *
     * @param titleIdsToRemove the set of title IDs checked for each record.
     * @param compactEndpoint  the compacted index
     */
    private void copyUniqueWords(Set titleIdsToRemove, MasterIndexFile compactEndpoint) throws IOException, SearchIndexer.AbortIndexing
    {
        commit();
        MultiBTree sourceIndex = uniqueWordIndex;
        MultiBTree destinationIndex = compactEndpoint.uniqueWordIndex;
        TupleBrowser walker = sourceIndex.browse();
        Tuple tuple = new Tuple();
        int numRecordsSinceCommit = 0;
        ByteArrayOutputStream newData = new ByteArrayOutputStream();
        // Reserves as many word trees in the destination as there are titles in the set.
        destinationIndex.addTree(titleIdsToRemove.size());
        while (walker.getNext(tuple)) {
            // Collect the records of this word whose title is in the set.
            Iterator i = IndexRecord.iterate((byte[]) tuple.getValue());
            while (i.hasNext()) {
                IndexRecord record = (IndexRecord) i.next();
                // Records are kept when their title is in the set, not removed; the same set is
                // passed to the language filter, so both copies keep the same titles.
                if (record.containedIn(titleIdsToRemove)) {
                    newData.write(record.toBytes());
                }
            }
            // If any records were collected, store them in the compacted index.
            if (newData.size() > 0) {
                // Words left with no records are not copied into the compacted index.
                destinationIndex.put(tuple.getKey(), newData.toByteArray(), false);
                newData.reset();
            }

            SearchIndexer.getResponsivenessHelper().recordProgress();
            numRecordsSinceCommit++;
            if (numRecordsSinceCommit % 50 == 0) {
                SearchIndexer.getResponsivenessHelper().checkpoint(false);
            }
            // Commits the destination every maxPendingWrites words to limit uncommitted data
            // during a long copy.
            if (numRecordsSinceCommit % MasterIndex.maxPendingWrites == 0) {
                compactEndpoint.commit();
            }
        }
    }

    /**
     * Return true if the free space in the index directory, in KB, is larger
     * than the size of the database file.
     */
    boolean shouldCompact()
    {
        // Both values are in KB; e.g. 5000 KB free against a 4 MB database (4096 KB) allows
        // compaction, because the copy needs about as much room as the original.
        long databaseUsage = SearchIndexer.getFileFactory().getFreeSpaceKb(getDirectory());
        long databaseSize = new File(dbFileName).length() / 1024;
        SearchIndexer.logMessage(databaseUsage + "KB > " + databaseSize + "KB?");
        return databaseUsage > databaseSize;
    }

    /**
     * Attempts to recover failed MasterIndexFile by recreating it, keeping the
     * current reference count.
     */
    private void recoverAndReopen(Throwable error) throws IOException
    {
        // closeFiles ignores the count, and open adds one; restoring the old value keeps pending
        // close calls balanced.
        int previousReferenceCount = openReferenceCount;
        try {
            closeFiles();
        } catch (IOException close) {
            /* Swallow the closing IOExcpetion. */
        }
        deleteCorruptIndex(error);
        open();
        openReferenceCount = previousReferenceCount;
    }

    /**
     * Deletes a corrupt MasterIndexFile, or renames its files with a
     * timestamp suffix when corrupt indexes are to be kept.
     */
    private void deleteCorruptIndex(Throwable error)
    {
        if (SearchIndexer.getFileFactory().exists(dbFileName)) {
            SearchIndexer.logIndexingError("Index may be corrupt, deleting it.", error);
            SearchIndexer.logEvent(SearchIndexer.Messages.deletingCorruptIndex);
            if (SearchIndexer.getResponsivenessHelper().keepCorruptIndexes()) {
                new File(dbFileName).renameTo(new File(dbFileName + "." + System.currentTimeMillis()));
                new File(logFileName).renameTo(new File(logFileName + "." + System.currentTimeMillis()));
            } else {
                new File(dbFileName).delete();
                new File(logFileName).delete();
            }
        }
    }

    /**
     * Compact the index by copying it into a new database beside it and
     * replacing the current files with the copy. The index must be closed.
     *
     * @param titleIdsToRemove the set of title IDs passed to the copy filters.
     */
    synchronized void compact(Set titleIdsToRemove) throws SearchIndexer.AbortIndexing
    {
        MasterIndexFile compactEndpoint = null;
        if (shouldCompact()) {
            // Checked only after the space test passes, so a compaction refused for lack of space
            // does not restart the daily throttle.
            if (compactionThrottle.restartIfExpired()) {
                SearchIndexer.logEventWithArgs(SearchIndexer.Messages.compactingIndex, new String[] { dbFileName });
                /* Confirm no one else is using this MasterIndexFile. */
                if (openReferenceCount > 0) {
                    throw new RuntimeException("MasterIndexFile must be closed before compacting.");
                }
                /* Remove any leftover file and build the compacted index in the same directory. */
                String compactDbPath = new File(basePath).getParent() + File.separator + 'z';
                // Only the base path is checked here; the temporary .db and .lg files are removed
                // in the finally block below.
                if (new File(compactDbPath).exists()) {
                    new File(compactDbPath).delete();
                }

                try {
                    /* Open the new compactEndpoint index at the compactEndpoint location. */
                    compactEndpoint = new MasterIndexFile(compactDbPath);
                    // Open the compactEndpoint and source cells.
                    open();
                    try {
                        compactEndpoint.open();
                        try {
                            // Copy Header Table
                            copyTree(headerTree, compactEndpoint.headerTree);
                            // Copy Unique Words
                            copyUniqueWords(titleIdsToRemove, compactEndpoint);
                            // Copy Titles Table
                            copyTree(titlesTree, compactEndpoint.titlesTree);
                            // Copy Metadata Title IDs Table 
                            copyTree(titleIdTrees[0], compactEndpoint.titleIdTrees[0]);
                            // Copy Content Title IDs Table
                            copyTree(titleIdTrees[1], compactEndpoint.titleIdTrees[1]);
                            // Copy Titles to Purge Table 
                            copyTree(titlesToPurgeTree, compactEndpoint.titlesToPurgeTree);
                            // Copy Titles by Language Table through the filter
                            copyTreeFiltered(titlesByLanguageTree, compactEndpoint.titlesByLanguageTree,
                                             new KeyBasedTupleFilter(titleIdsToRemove));
                            // The purge list is copied and then emptied in the compacted index, so
                            // titles purged before compaction start out free again in
                            // nextFreeTitleId.
                            compactEndpoint.clearPurgeList();
                            // Copy Extra Data and reset the compaction keys
                            if (hasTree(EXTRA_DATA_NAME)) {
                                ensureExtraData();
                                compactEndpoint.ensureExtraData();
                                copyTree(extraDataTree, compactEndpoint.extraDataTree);
                                // The compaction counters and flag are reset only in the copy;
                                // they stay in the source, which is then replaced.
                                compactEndpoint.removeExtra(NEEDS_COMPACTION_KEY);
                                compactEndpoint.removeExtra(TITLES_ADDED_SINCE_COMPACTION);
                                compactEndpoint.removeExtra(TITLES_PURGED_SINCE_COMPACTION);
                            }
                            compactEndpoint.commit();
                        } finally {
                            // Close the compactEndpoint and source cells.
                            compactEndpoint.close();
                        }
                    } finally {
                        close();
                    }
                    /* Replace the current files with the compacted ones. */
                    new File(dbFileName).delete();
                    // The compacted copy is renamed over the live file only after both indexes are
                    // closed; if a rename fails, the cleanup below deletes the copy and the live
                    // database file is already gone, so the next open creates an empty index.
                    new File(compactEndpoint.dbFileName).renameTo(new File(dbFileName));
                    new File(logFileName).delete();
                    new File(compactEndpoint.logFileName).renameTo(new File(logFileName));
                    SearchIndexer.logEventWithArgs(SearchIndexer.Messages.indexCompacted, new String[] { dbFileName });
                } catch (EOFException e) {
                    deleteCorruptIndex(e);
                } catch (InvalidClassException e) {
                    deleteCorruptIndex(e);
                } catch (MasterIndexCorruptError e) {
                    deleteCorruptIndex(e);
                } catch (OptionalDataException e) {
                    deleteCorruptIndex(e);
                } catch (StreamCorruptedException e) {
                    deleteCorruptIndex(e);
                } catch (IOException e) {
                    // Failed to compact the MasterIndexFile, report it and continue
                    if (SearchIndexer.getResponsivenessHelper().isErrorLoggingEnabled()) {
                        SearchIndexer.logIndexingError("Error while compacting MasterIndexFile.", e);
                    }
                } finally {
                    // Clean up.
                    if (compactEndpoint != null) {
                        if (new File(compactEndpoint.dbFileName).exists()) {
                            new File(compactEndpoint.dbFileName).delete();
                        }
                        if (new File(compactEndpoint.logFileName).exists()) {
                            new File(compactEndpoint.logFileName).delete();
                        }
                    }
                }
            } else {
                SearchIndexer.logEvent(SearchIndexer.Messages.compactionThrottled);
            }
        } else {
            SearchIndexer.logEvent(SearchIndexer.Messages.insufficientSpaceForCompaction);
        }
    }


    // /////////////////////////////////////////////////////////////////////////
    //
    // Utility method
    //
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Dump statistics and table contents of this MasterIndexFile as HTML.
     *
     * @param logos output target.
     */
    public synchronized void dumpIndexInfo(HtmlWriter logos)
    {
        try {
            open();
        } catch (Exception e) {
            SearchIndexer.logIndexingError("Unable to open MasterIndexFile.", e);
            return;
        }
        try {
            /* Report the data file size */
            logos.write("Database size: " + String.valueOf(new File(dbFileName).length()) + " bytes<br>");

            /* Report the version number */
            logos.write("Index format version: " + headerTree.find(VERSION_KEY) + "<br>");

            // Accumulate some statistics while walking the unique words index.
            int uniqueCount = 0;
            int charsInUniques = 0;
            int totalWords = 0;
            int mostCommon = 0;
            String mostCommonWord = "";
            TupleBrowser walker = uniqueWordIndex.browse();
            Tuple tuple = new Tuple();
            while (walker.getNext(tuple)) {
                uniqueCount++;
                charsInUniques += ((String) tuple.getKey()).length();
                int wordCount = 0;
                byte[] data = (byte[]) tuple.getValue();
                // Each 8-byte record holds a 2-byte count at offset 2.
                for (int i = 2; i < data.length; i += 8) {
                    wordCount += SdkUtils.readUnsignedInt(data, i, 2);
                }
                if (mostCommon < wordCount) {
                    mostCommonWord = (String) tuple.getKey();
                    mostCommon = wordCount;
                }
                totalWords += wordCount;
            }
            logos.write(uniqueCount + " unique words<br>");
            logos.write(charsInUniques + " characters in unique words<br>");
            logos.write(totalWords + " total words<br>");
            logos.write("Most common word: \"" + mostCommonWord + "\" (" + mostCommon + " occurrences)<br>");

            logos.write("<br>");
            logos.write("Record counts:<br>");
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;uniqueWords: " + uniqueWordIndex.size() + "<br>");
            // Six slots are allocated but only the first five are used for the table links.
            int[] offsets = new int[6];
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            offsets[0] = logos.newLinkId();
            logos.startLink(offsets[0]);
            logos.write("header</a>: " + headerTree.size() + "<br>");
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            offsets[1] = logos.newLinkId();
            logos.startLink(offsets[1]);
            logos.write("titlesToPurge</a>: " + getTitlesToPurge().size() + "<br>");
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            offsets[2] = logos.newLinkId();
            logos.startLink(offsets[2]);
            logos.write("metadataTitleIDs</a>: " + titleIdTrees[0].size() + "<br>");
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            offsets[3] = logos.newLinkId();
            logos.startLink(offsets[3]);
            logos.write("contentTitleIDs</a>: " + titleIdTrees[1].size() + "<br>");
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;");
            offsets[4] = logos.newLinkId();
            logos.startLink(offsets[4]);
            logos.write("titles</a>: " + titlesTree.size() + "<br>");
            dumpTree(logos, offsets[0], "header", headerTree);
            dumpTree(logos, offsets[1], "titlesToPurge", titlesToPurgeTree);
            dumpTree(logos, offsets[2], "metadataTitleIDs", titleIdTrees[0]);
            dumpTree(logos, offsets[3], "contentTitleIDs", titleIdTrees[1]);
            dumpTree(logos, offsets[4], "titles", titlesTree);
        } catch (Exception e) {
            SearchIndexer.logIndexingError("Error while dumping index info.", e);
        } finally {
            try {
                close();
            } catch (Exception e) {
                SearchIndexer.logIndexingError("Unable to close MasterIndexFile.", e);
            }
        }
    }

    private void dumpTree(HtmlWriter logos, int targetOffset,
                          String treeName, BTree tree) throws IOException
    {
        logos.write("<mbp:pagebreak/>");
        // Integer.MIN_VALUE means there is no link target to mark before the table.
        if (targetOffset != Integer.MIN_VALUE) {
            logos.markLinkTarget(targetOffset);
        }
        logos.write(treeName + "<br>");
        TupleBrowser walker = tree.browse();
        Tuple tuple = new Tuple();
        while (walker.getNext(tuple)) {
            logos.write("&nbsp;&nbsp;&nbsp;&nbsp;" + tuple.getKey() + ": " + tuple.getValue() + "<br>");
        }
    }

    /**
     * A TupleFilter that decides based on whether the tuple's value is in a
     * given set.
     */
    private class KeyBasedTupleFilter implements TupleFilter
    {

        private Set excludedKeys;

        /**
         * Constructor.
         */
        public KeyBasedTupleFilter(Set titleIdsToRemove)
        {
            excludedKeys = titleIdsToRemove;
        }

        /**
         * Returns true, so that the tuple is skipped, when its value is not
         * in the set.
         */
        public boolean accept(Tuple key)
        {
            // The filter's true means "skip", so language entries whose title ID is not in the set
            // are dropped and entries whose title ID is in the set are kept, despite the set's
            // name.
            return !excludedKeys.contains(key.getValue());
        }
    }


    /**
     * Filter deciding which tuples a tree copy skips.
     */
    private interface TupleFilter
    {
        /**
         * Returns true if the tuple is to be skipped.
         */
        boolean accept(Tuple tuple);
    }
}
