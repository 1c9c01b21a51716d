/*
 * Serves vocabulary words, lookups and book infos from the VBSqlDatabase singleton.
 * dependenciesSatisfied wires a registration listener: deregistration runs cleanup(), which drops
 * the database, and registration runs initialize(). addLookup, load and getSummary initialize
 * lazily, and only once the user store is available. load() purges stale records, loads the
 * database, rebuilds the cached word list and trims lookups. The loaded flag it sets guards
 * removeWord, putWord and a wiping store(). Book infos are rebuilt on each request, merged by ASIN
 * and sorted by title. Syncing always flushes pending changes before calling database.sync,
 * whether triggered by syncWords or by the menu action.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.SortUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.types.comparators.VocabularyWordTimestampComparator;
import com.amazon.ebook.vocabbuilder.service.types.filters.VocabularyLookupFilter;
import com.amazon.ebook.vocabbuilder.service.utils.DataLoadedCallBack;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlDatabase;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VocabularyObjectsFactorySqlImpl;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.apps.util.LogUtils;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service;
import com.amazon.kindle.swing.actions.ActionManager;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;
import com.ibm.icu.text.Collator;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class VocabularyBuilderServiceJsonImpl extends VocabularyBuilderService {
    private static final Log LOG = Log.getLogger("VocabularyBuilderServiceJsonImpl");

    /**
     * trimExcessLookups keeps only the first this-many lookups in each word's list and deletes the
     * rest from the database.
     */
    private static final int MAX_LOOKUPS_PER_WORD = 10;

    // VB sql database instance
    private VBSqlDatabase database;

    // List of words
    private List words;

    // List of book infos
    private List bookInfos;

    // Indicator whether vocabulary data has been loaded or not
    private boolean loaded;

    /**
     * Set from database.initialize() and reset by cleanup(), so the next addLookup, load or
     * getSummary initializes the database again.
     */
    private boolean initialized;

    private UserStoreService userStore;

    private static final LogMessage methodLogMessage = new LogMessage("VocabularyBuilderServiceJsonImpl", new String[] {"method", "data"});

    @Override
    protected void dependenciesSatisfied() {
        // The database singleton is taken here, before the listener can call initialize() or
        // cleanup(), since both use it.
        super.dependenciesSatisfied();

        database = VBSqlDatabase.getInstance();

        // Clean up after deregistration
        AmazonRegistrationService regService =
            (AmazonRegistrationService)this.getService(AmazonRegistrationService.class);
        if (regService != null) {
            regService.addRegistrationListener(new RegistrationListener() {
                public void onRegistrationInfoChanged(RegistrationEvent regEvent) {
                    // Deregistration drops the local database, and a later registration sets it up
                    // again through initialize().
                    if (regEvent.getType() == RegistrationEvent.RegistrationEventType.DEREGISTERED) {
                        cleanup();
                    }

                    if (regEvent.getType() == RegistrationEvent.RegistrationEventType.REGISTERED) {
                        initialize();
                    }
                }
            });
        }

        // Without the user store the service cannot work.
        userStore = (UserStoreService) getService(UserStoreService.class);
        // Without the user store, initialize() could not check availability, so the service
        // refuses to start.
        if (null == userStore) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] {"UserStoreService"}, null);
            throw new RuntimeException("UserStore service not loaded.");
        }

    }

    private boolean initialize() {
        if (!initialized) {
            // If the user store is unavailable, initialized stays false and the next caller tries
            // again.
            if (userStore.isAvailable()) {
                initialized = database.initialize();
            } else {
                LOG.error("UserStore is not available");
            }
        }
        return initialized;

    }

    private void cleanup() {
        initialized = false;

        // Clears, then drops the database; initialized is reset first so no caller treats the
        // dropped database as ready.
        database.clear();
        database.drop();

    }

    protected Class[] getDependencies() {
        return new Class[] {AmazonRegistrationService.class, WhisperSyncV2Service.class};
    }

    @Override
    public Iterator getWords(Profile profile) {
        // Rebuilds the cached list from the database on every call, so iterators from earlier
        // calls keep walking the previous list.
        loadWords(profile);
        return this.words.iterator();
    }

    @Override
    public synchronized void removeWord(VocabularyWord word, Profile profile) {
        // Throws IllegalStateException unless load() has run since the last wipe.
        checkLoaded("remove");
        // Clears the word's lookup filter before reading its lookups, so the loop deletes from the
        // list with no filter set before the word itself is deleted.
        word.setLookupFilter((VocabularyLookupFilter) null);
        for (Iterator iter = word.getLookups().iterator(); iter.hasNext();) {
            database.deleteLookup((VocabularyLookup) iter.next(), profile);
        }
        database.deleteWord(word, profile);
        words.remove(word);
    }

    /**
     * Updates a word at DB level.  Contrary to remove, this method only updates data in DB.
     */
    @Override
    public void putWord(VocabularyWord word, Profile profile) {
        // checkLoaded sits outside the try, so its IllegalStateException reaches the caller, while
        // database errors are only logged.
        checkLoaded("put");
        try {
            database.updateWord(word, profile);
        }
        catch (Exception e) {
            LOG.logException(methodLogMessage, new String[] {
                "update", word.toString()
            }, "Exception while updating word", e);
        }
    }

    private ProfileManager profileManager;

    @Override
    public synchronized boolean addLookup(ReaderLookup lookup) {
        // The profile manager is fetched on first use and reused afterwards.
        if (profileManager == null) {
            profileManager = ProfileManager.getInstance();
        }
        
        // On a child profile with a non-empty ID, the word is tagged with that ID before
        // validation and storage, so it is stored under the child's profile.
        if (profileManager.isChildProfile() && StringUtil.isNotEmpty(profileManager.getCurrentProfileId())) {
            lookup.getWord().setProfileId(profileManager.getCurrentProfileId());
        }

        boolean result = true;
        try {

            // Invalid lookups return false without initializing or touching the database.
            if (!isValidLookup(lookup)) {
                return false;
            }
            else {

                if (!initialized) {
                    if (!initialize()) {
                        return false;
                    }
                }

                // Insert/update this new lookup in database.
                database.addLookup(lookup, profileManager.getCurrentProfile());
            }
        }
        catch (Exception e) {
            // Any exception during validation, initialization or the insert ends in false instead
            // of propagating.
            result = false;
            LOG.logException(methodLogMessage, new String[] {
                "addLookup", lookup.toString()
            }, "Exception while adding lookup", e);
        }

        return result;
    }

    /**
     * Return a VocabularyObjectFactory for vocabulary objects.
     */
    @Override
    public VocabularyObjectsFactory getObjectsFactory() {
        return VocabularyObjectsFactorySqlImpl.getInstance();
    }

    @Override
    public synchronized void load(DataLoadedCallBack loadedListener, Profile profile) {
        // The profiler dump in the finally block runs even on the early return when initialization
        // fails.
        Profiler profiler = new Profiler("load", LOG);
        profiler.mark();

        try {
            if (!initialized) {
                if (!initialize()) {
                    return;
                }
            }

            // Order matters: stale records are purged before the database loads, the word list is
            // built from the loaded data, and trimming runs over that list.
            deleteOldRecords(profile);

            database.load(loadedListener, profile);

            loadWords(profile);

            // Set before trimming, so a later failure in trimExcessLookups still leaves the data
            // marked as loaded.
            this.loaded = true;
            trimExcessLookups(profile);
        }
        catch (Exception e) {
            LOG.error("Exception occured while loading data", e);
        }
        finally {
            profiler.dump();
        }

    }

    @Override
    public synchronized void store(boolean wipeOnly, Profile profile) {
        // Pending changes are flushed only when initialized; the wipe branch below runs either
        // way.
        if (!initialized) {
            LOG.warning("Service is not initialized");
        }
        else {
            database.flush(true, profile);
        }

        if (wipeOnly) {

            // The flush above has already run when this check throws on a service that was never
            // loaded.
            checkLoaded("store");

            database.wipe(wipeOnly, profile);

            if (words != null) {
                words.clear();
                words = null;
            }
            if (bookInfos != null) {
                bookInfos.clear();
                bookInfos = null;
            }

            // wipeOnly is true here, so loaded becomes false and load() must run again before
            // removeWord, putWord or another wipe.
            this.loaded = !wipeOnly;
        }

    }

    @Override
    public Map getSummary() {
        // When initialization fails, callers get the database's empty summary instead of an error.
        if (!initialize()) {
            return database.getEmptySummary();
        }
        return database.getSummary();
    }

    private void checkLoaded(String methodName) {
        if (!loaded) {
            // Example message for methodName "remove": "Invoking remove() is not allowed without
            // invoking load() first".
            throw new IllegalStateException(
                new MessageFormat("Invoking {0}() is not allowed without invoking load() first").format(new Object[] {
                    methodName
                }));
        }

    }

    private synchronized void loadWords(Profile profile) {
        // A fresh Vector each time, so the cached list never mixes words from an earlier load or
        // another profile.
        words = new Vector();
        int noLookupsWordCount = 0;
        Iterator iter = database.getDataset("WORDS").iterator(profile);
        while (iter.hasNext()) {
            VocabularyWord word = (VocabularyWord) iter.next();
            word.setLookupFilter((VocabularyLookupFilter) null);

            // Get the word's lookups.
            List lookups = word.getLookups();

            // Only words with at least one lookup are listed. Example: 5 stored words, 2 with no
            // lookups, give a 3-word list and one warning with number 2.
            if ((lookups != null) && (!lookups.isEmpty())) {
                words.add(word);
            }
            else {
                // No lookups exist for this word, so this
                // word is not added to the vocabulary words list.
                noLookupsWordCount++;

                if (Log.isInfoEnabled()) {
                    LOG.logInfo(new LogMessage("NoLookupsFound", new String[] {
                        "wordKey"
                    }), new String[] {
                        word.getKey()
                    }, "No lookups found for word, skipping word");
                }
            }
        }

        // Sort words
        Collections.sort(words, new VocabularyWordTimestampComparator());

        if (noLookupsWordCount > 0) {
            LOG.logWarning(new LogMessage("NoLookupsFound", new String[] {
                "number"
            }), new String[] {
                Integer.toString(noLookupsWordCount)
            }, "No lookups found for some words");
        }

    }

    private synchronized void loadBookInfos(Profile profile) {
        // Reset the cached book infos before reading them again.
        database.resetBookInfos(profile);


        // This comparator returns 0 only when both ASINs are non-empty and equal, so the set
        // merges book infos that share an ASIN. Entries with an empty ASIN never compare equal and
        // are all kept.
        TreeSet set = new TreeSet(new Comparator() {

            public int compare(Object o1, Object o2) {
                if (StringUtil.isEmpty(((BookInfo) o1).getASIN())) {
                    return 1;
                }
                else if (StringUtil.isEmpty(((BookInfo) o2).getASIN())) {
                    return -1;
                }

                return ((BookInfo) o1).getASIN().compareTo(((BookInfo) o2).getASIN());
            }

        });

        Iterator iter = database.getDataset("BOOK_INFO").iterator(profile);

        while (iter.hasNext()) {
            set.add((BookInfo) iter.next());
        }

        this.bookInfos = new Vector(set);
        final Collator collator = SortUtil.getCollator();

        // Re-sorts the merged set by collated title, so the ASIN ordering above only serves to
        // remove duplicates.
        Collections.sort(this.bookInfos, new Comparator() {
            public int compare(Object o1, Object o2) {
                return collator.compare(((BookInfo) o1).getTitle(), ((BookInfo) o2).getTitle());
            }
        });

    }

    private boolean isValidLookup(ReaderLookup lookup) {
        boolean valid = true;

        // A lookup needs a book info with both a key and an ASIN, a word with a key, and non-empty
        // text; the first missing piece returns false.
        if ((lookup.getBookInfo() == null) || StringUtil.isEmpty(lookup.getBookInfo().getKey()) || StringUtil.isEmpty(lookup.getBookInfo().getASIN())) {
            return false;
        }

        if ((lookup.getWord() == null) || StringUtil.isEmpty(lookup.getWord().getKey())) {
            return false;
        }

        if (StringUtil.isEmpty(lookup.getText())) {
            return false;
        }

        return valid;
    }


    @Override
    public void deleteOldRecords(Profile profile) {
        String profileKey = "";
        if (profile != null) {
            profileKey = profile.getProfileId();
            // The key falls back to empty when the profile is null, its ID is empty, or the
            // profile manager does not know that ID. The purges then use that key.
            if (!StringUtil.isNotEmpty(profileKey) || !ProfileManager.getInstance().hasProfile(profileKey)) {
                profileKey = "";
            }
        }
        
        database.purgeStaleRecords(profileKey);
        database.purgeStaleLookups(profileKey);
    }

    /**
     * Trims excessive lookups, so that each word keeps at most 10 lookups.
     */
    private synchronized void trimExcessLookups(Profile profile) {
        Iterator iter = words.iterator();
        while (iter.hasNext()) {
            VocabularyWord word = (VocabularyWord) iter.next();
            List lookups = word.getLookups();
            int size = lookups.size();
            // Lists shorter than the limit are left alone. At exactly 10, the sublist below is
            // empty, so the info line is logged but nothing is deleted.
            if (size < MAX_LOOKUPS_PER_WORD) {
                continue;
            }
            if (Log.isInfoEnabled()) {
                LOG.logInfo(deletingExcessLookupsLogMessage, new String[] {
                    word.getKey(), Integer.toString(MAX_LOOKUPS_PER_WORD), Integer.toString(size)
                }, null);
            }
            // Example: a word with 13 lookups loses the entries at indexes 10 to 12, both from the
            // word and from the database.
            Iterator i = lookups.subList(MAX_LOOKUPS_PER_WORD, size).iterator();
            while (i.hasNext()) {
                VocabularyLookup lookup = (VocabularyLookup) i.next();
                word.removeLookup(lookup);
                database.deleteLookup(lookup, profile);
            }
        }
    }

    private static final LogMessage deletingExcessWordsLogMessage =
        new LogMessage("DeletingExcessWords", new String[] {
            "max_allowed", "found"
        });

    private static final LogMessage deletingExcessLookupsLogMessage =
        new LogMessage("DeletingExcessLookupsForWord", new String[] {
            "word", "max_allowed", "found"
        });


    @Override
    public Iterator getBookInfos(Profile profile) {
        // Rebuilds the list from the database on each call, just as getWords does.
        loadBookInfos(profile);

        return bookInfos.iterator();
    }

    @Override
    public void addBookInfo(final BookInfo bookInfo) {
    }

    @Override
    public void removeBookInfo(final BookInfo book) {
    }

    /** Pending changes go first; no callback is told. */
    @Override
    public void syncWords(boolean isFirstSync, Profile profile) {
        // Does nothing before initialization.
        if (initialized) {
            database.flush(false, profile);
            database.sync(null, isFirstSync, profile);
        }
    }

    @Override
    public boolean storeLookup(ReaderLookup lookup) { return addLookup(lookup); }

    @Override
    public Map getCacheMap() { return getSummary(); }

    @Override
    public void loadDatasets(DataLoadedCallBack callback, Profile profile) { load(callback, profile); }

    @Override
    public void setSyncing(boolean syncing, Profile profile) { database.setSyncEnabled(syncing, profile); }

    @Override
    public Action createSyncAction(DCBooklet booklet, DataLoadedCallBack callback, Profile profile) { return getSyncAction(booklet, callback, profile); }

    /**
     * Wipes the profile's data through store(true), so load() must have run first or checkLoaded
     * throws.
     */
    @Override
    public void clearProfile(Profile profile) { store(true, profile); }

    @Override
    public Iterator getBooks(Profile profile) { return getBookInfos(profile); }

    @Override
    public void addBook(BookInfo bookInfo) { addBookInfo(bookInfo); }

    @Override
    public void removeBook(BookInfo bookInfo) { removeBookInfo(bookInfo); }

    /**
     * Delegates to putWord, which only updates the database and leaves the cached word list
     * unchanged.
     */
    @Override
    public void addWord(VocabularyWord word, Profile profile) { putWord(word, profile); }

    /**
     * Returns the vocabulary sync menu action.
     */
    @Override
    public Action getSyncAction(final DCBooklet dcBooklet, final DataLoadedCallBack loadedCallBack, final Profile profile) {

        ActionManager actionManager = dcBooklet.getActionManager();

        // The action is built once per action manager and reused. The profile, callback and
        // syncService it captures come from the call that created it; later calls only refresh its
        // enabled state and test ID.
        Action action = actionManager.get("VOCAB_SYNC_MENU_OPTION");

        final WhisperSyncV2Service syncService = Framework.getService(WhisperSyncV2Service.class);
        if (action == null) {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.service.resources.VocabularyBuilderServiceResources");
            action = new AbstractAction( resourceBundle.getString("vocab.menu.sync.label")) {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    // Runs the flush and sync on the thread pool instead of the thread that fires
                    // actionPerformed.
                    ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            synchronize(dcBooklet);
                        }

                        private void synchronize(DCBooklet dcBooklet) {
                            // The booklet, its context, connectivity and remote readiness are
                            // checked again at run time, since they may have changed after the
                            // action was enabled.
                            if (dcBooklet == null) {
                                LogUtils.logNullBooklet();
                            } else if (dcBooklet.getContext() == null) {
                                LogUtils.logNullContext();
                            } else if (CommunicationUtils.isConnected(dcBooklet)) {
                                if (syncService.isRemoteReady()) {
                                    database.flush(false, profile);
                                    database.sync(loadedCallBack, false, profile);
                                }
                            }
                        }

                    }, "Vocabulary Sync & Check Items");
                }
            };
            actionManager.put("VOCAB_SYNC_MENU_OPTION", action);
        }
        // Recomputed on every call, so the menu option is enabled only when the device is
        // connected, the remote side is ready and demo mode is off.
        action.setEnabled(CommunicationUtils.isConnected(dcBooklet) && syncService.isRemoteReady() && !DemoUtils.isDemoMode());
        action.putValue("lab126TestID", "vocab.menu.sync.label");
        return action;
    }

}
