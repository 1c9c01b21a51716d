package com.amazon.ebook.vocabbuilder.service;

import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyBookList;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWordList;
import com.amazon.ebook.vocabbuilder.service.utils.DataLoadedCallBack;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;

import org.osgi.framework.BundleActivator;

/**
    Base class for the Vocabulary Builder Service, must be implemented to provide
    definitions for all functions. It registers itself as an OSGi service once
    its dependencies are satisfied.
 */
public abstract class VocabularyBuilderService extends AbstractSimpleService implements VocabularyBookList, VocabularyWordList, BundleActivator {

    /**
     * The name of the service.
     */
    public static final String SERVICE_NAME = "VocabBuilder";

    /**
     * The property key for the Sync Menu Option.
     */
    public static final String SYNC_MENU_OPTION ="VOCAB_SYNC_MENU_OPTION";

    /**
     * The resource key for the sync menu label.
     */
    public static final String SYNC_MENU_LABEL_KEY="vocab.menu.sync.label";

    /*
     * Time-out constants for load/sync operations
     */
    /**
     * The number of milliseconds to delay before loading the data.
     */
    public static final int LOAD_DELAY_MS = 2 * 1000; // 2 seconds
    /**
     * The number of milliseconds to delay before re-trying the load operation.
     */
    public static final int RETRY_DELAY_MS = 4 * 1000; // 4 seconds
    /**
     * The number of milliseconds for how long to continue to try the load operation.
     */
    public static final int TIMEOUT_MS = 10 * 1000; // 10 seconds
    /**
     * A constant denoting how large each batch of records should be when doing
     * batch operations.
     */
    public static final int BATCH_SIZE = 100;


    /**
     * An AbstractSimpleService override.
     */
    protected void dependenciesSatisfied() {
	// Registration happens only after dependencies are satisfied, and under the abstract base type
	// rather than the concrete subclass.
	registerAs( VocabularyBuilderService.class );
    }

    /**
     * The lookup's key is null unless book info with a key, a position and a word with a non-empty
     * key are set; see ReaderLookup.getKey.
     */
    public abstract boolean storeLookup(ReaderLookup lookup);

    /**
     * Gets the cache map.
     *
     * @return map The cache map
     *
     */
    public abstract Map getCacheMap();

    /**
     * Retrieves the vocabulary objects factory.
     * @return VocabularyObjectFactory The factory class for creating vocabulary objects.
     */
    public abstract VocabularyObjectsFactory getObjectsFactory();

    /**
     * Loads the datasets
     * @param callback DataLoadedCallBack The data loaded callback.
     * @param profile Profile The kindle profile.
     */
    public abstract void loadDatasets(DataLoadedCallBack callback, Profile profile);

    /**
     * Sets the syncing status.
     * @param syncing boolean The syncing status.
     * @param profile Profile The kindle profile.
     */
    public abstract void setSyncing(boolean syncing, Profile profile);

    /**
     * Creates a sync action.
     * @param booklet DCBooklet The actual booklet.
     * @param callback DataLoadedCallBack The data loaded callback.
     * @param profile Profile The kindle profile.
     * @return Action The sync action.
     */
    public abstract Action createSyncAction(DCBooklet booklet, DataLoadedCallBack callback, Profile profile);

    /**
     * Clears the data state of a profile.
     * @param profile profile to clear cached data for.
     */
    public abstract void clearProfile(Profile profile);

    /** Records a lookup; false if it is not valid or could not be stored. */
    public abstract boolean addLookup(ReaderLookup lookup);

    /** Updates a word in the database. */
    public abstract void putWord(VocabularyWord word, Profile profile);

    /** Loads the profile's data and starts a sync, telling the callback. */
    public abstract void load(DataLoadedCallBack callback, Profile profile);

    /** Stores the data; wipeOnly also drops the loaded data, so load must run again. */
    public abstract void store(boolean wipeOnly, Profile profile);

    /** The number of words in each category. */
    public abstract Map getSummary();

    /** Deletes the oldest words and lookups of the profile to keep the database size in check. */
    public abstract void deleteOldRecords(Profile profile);

    public abstract Iterator getBookInfos(Profile profile);

    public abstract void addBookInfo(BookInfo bookInfo);

    public abstract void removeBookInfo(BookInfo bookInfo);

    /** The sync menu action of the booklet. */
    public abstract Action getSyncAction(DCBooklet booklet, DataLoadedCallBack callback, Profile profile);

    /** Syncs the words with the server. */
    public abstract void syncWords(boolean isFirstSync, Profile profile);

    public Map getWordCounts() { return getSummary(); }

    public void removeExcessWords(Profile profile) { deleteOldRecords(profile); }

    public void a(VocabularyWord word, Profile profile) { removeWord(word, profile); }

    public void a(DataLoadedCallBack callback, Profile profile) { load(callback, profile); }

    public void a(boolean wipeOnly, Profile profile) { store(wipeOnly, profile); }

}
