package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.dictionary.sqlite.SQLiteGlossDictionary;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages dictionaries
 */
public class GlossDictionaryManager {

    /**
     * The Constant LOG.
     */
    protected static final Log LOG = Log.getLogger("KLL:GlossDictionaryManager");

    /**
     * The Constant DICTIONARY_ID_PREFIX.
     */
    public static final String DICTIONARY_ID_PREFIX = "kll.";

    /**
     * The Constant DICTIONARY_EXTENSION.
     */
    protected static final String DICTIONARY_EXTENSION = ".klld";

    /**
     * The Constant CN_PREFIX.
     */
    protected static final String CN_PREFIX = "cn-";

    protected static final LogMessage LOADED_DICTIONARY_MESSAGE = new LogMessage("LoadedDictionary",
            new String[] { "id", "file" });

    protected final LanguageLayerImpl languageLayer;
    /**
     * Compound steps (clear then refill, containsKey then get) take this map's lock explicitly, so
     * a lookup never sees a half-rebuilt map.
     */
    protected final Map dictionaries;
    protected final DictionaryDownloadManager downloadManager;

    /**
     * Instantiates a new gloss dictionary manager.
     *
     * @param languageLayer the language layer
     */
    public GlossDictionaryManager(LanguageLayerImpl languageLayer) {
        this.languageLayer = languageLayer;
        this.dictionaries = Collections.synchronizedMap(new HashMap());
        downloadManager = new DictionaryDownloadManager(this, languageLayer);
    }

    /**
     * Reloads the dictionaries from the dictionary directory, creating the directory if it is missing.
     */
    public void update() {
        synchronized (dictionaries) {
            // Clearing first makes files removed from disk drop out. The whole rebuild runs under
            // the lock, so a concurrent getDictionary waits until the scan is complete.
            dictionaries.clear();
            // Read dictionary directory
            File d = new File("/mnt/us/system/kll/");
            if (!d.exists() || !d.isDirectory()) {
                LOG.info("Dictionary directory does not exist -- creating it");
                // A newly created directory is empty, so the map is left empty.
                d.mkdirs();
                return;
            }
            File[] files = d.listFiles();
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getAbsolutePath();
                if (StringUtil.isNullOrEmpty(filename)) {
                    continue;
                }
                // Only files with the .klld extension are opened as dictionaries; everything else
                // in the directory is ignored.
                if (!filename.endsWith(DICTIONARY_EXTENSION)) {
                    continue;
                }
                GlossDictionary dict = createDictionary(filename);
                String id;

                // Fall back to the file name as the id
                if (StringUtil.isNotEmpty(dict.getId())) {
                    id = dict.getId();
                } else {
                    id = files[i].getName();
                }
                dictionaries.put(id, dict);
                LOG.logMessage(
                        LOADED_DICTIONARY_MESSAGE,
                        new String[] { id, files[i].getAbsolutePath() },
                        null);
            }
        }
    }

    /**
     * Reloads the dictionaries and requests the one for the given language pair.
     *
     * @param languagePair the language pair
     */
    public void refresh(LanguagePair languagePair) {
        // The rebuild must finish before the lookup. If the dictionary is still absent, the lookup
        // starts a download; the returned dictionary is discarded here.
        update();
        getDictionary(languagePair);
    }

    /** Whether the dictionary of the language pair is on the device (what getDictionary finds, without downloading). */
    public boolean hasDictionary(LanguagePair languagePair) {
        String id = getDictionaryId(languagePair);
        synchronized (dictionaries) {
            return dictionaries.containsKey(id) || (!usesCnDictionaries() && dictionaries.containsKey(addCnPrefix(id)));
        }
    }

    /**
     * Gets the dictionary
     *
     * @param languagePair the language pair
     * @return the dictionary for the language pair, or null if it has to be downloaded first
     */
    public GlossDictionary getDictionary(LanguagePair languagePair) {
        String id = getDictionaryId(languagePair);
        LOG.info("Requested dictionary id=" + id);

        // Check if dictionary is available
        boolean dictionaryAvailable;
        // Lookup happens under the map lock, so update() cannot clear the map between containsKey
        // and get.
        synchronized (dictionaries) {
            dictionaryAvailable = dictionaries.containsKey(id);
            if (dictionaryAvailable) {
                return (GlossDictionary) dictionaries.get(id);
            } else if (!usesCnDictionaries()) {
                id = addCnPrefix(id);
                dictionaryAvailable = dictionaries.containsKey(id);
                if (dictionaryAvailable) {
                    LOG.info("Falling back to the " + id + " dictionary.");
                    return (GlossDictionary) dictionaries.get(id);
                }
            }
        }

        // Not available, going to try downloading
        downloadManager.checkAndDownload(languagePair, DictionaryDownloadManager.RequestType.DOWNLOAD);

        // A download has been requested, so null means "not yet", not "never"; the dictionary
        // becomes available after a later update() or refresh().
        return null;
    }

    /**
     * If the dictionary has an update, download it now.
     *
     * @param languagePair the language pair
     */
    public void updateIfNeeded(LanguagePair languagePair){
        LOG.info("Updating the dictionary if needed for " + languagePair);
        downloadManager.checkAndDownload(languagePair, DictionaryDownloadManager.RequestType.UPDATE);
    }

    /**
     * Given a language pair, construct a dictionary identifier.
     *
     * @param languagePair the language pair
     * @return the dictionary identifier
     */
    public String getDictionaryId(LanguagePair languagePair) {
        // The id is built from LanguagePair.toString(): ("en","zh") gives "kll.en.zh", or
        // "cn-kll.en.zh" when cn- ids are in use.
        return applyRegionPrefix(DICTIONARY_ID_PREFIX + languagePair);
    }

    /**
     * Forgets all loaded dictionaries.
     */
    public void cleanUp() {
        synchronized (dictionaries) {
            dictionaries.clear();
        }
    }

    /**
     * Delete all dictionaries.
     */
    public void deleteAllDictionaries() {
        File d = new File("/mnt/us/system/kll/");
        if (!d.exists() || !d.isDirectory()) {
            // nothing to delete!
            update();
            return;
        }

        File[] files = d.listFiles();

        // Delete all files
        for (int i = 0; i < files.length; i++) {
            try {
                files[i].delete();
            } catch (Exception ignore) {
                LOG.error("Failed to delete dictionary", ignore);
            }
        }

        // The directory itself is removed only if every file delete succeeded. update() then
        // recreates it and leaves the map empty.
        d.delete();
        update();
    }

    /**
     * Remove all dictionaries that use IDs that do not start with cn-
     */
    public void deleteStaleDictionaries() {
        File d = new File("/mnt/us/system/kll/");
        if (!d.exists() || !d.isDirectory()) {
            // nothing to delete!
            update();
            return;
        }

        File[] files = d.listFiles();
        // Delete files whose id lacks the cn- prefix
        for (int i = 0; i < files.length; i++) {
            try {
                // Metadata is read for every file, not just .klld ones. Files without an id are
                // kept, and a failure on one file is logged without stopping the loop.
                Map metadata = LanguageLayerUtil.readMetadata(files[i].getAbsolutePath());
                String id = (String) metadata.get("id");
                if (id == null) {
                    continue;
                } else if (!id.startsWith(CN_PREFIX)) {
                    // Appears to be one of the old dictionaries
                    files[i].delete();
                }
            } catch (Exception e) {
                LOG.error("Failed to delete dictionary", e);
            }
        }
        update();
    }

    /**
     * Apply a region prefix to the dictionary id when CN dictionaries are used.
     *
     * @param id the dictionary id
     * @return the id, prefixed if needed
     */
    protected String applyRegionPrefix(String id) {
        return usesCnDictionaries() ? addCnPrefix(id) : id;
    }

    /**
     * @return whether the device is unregistered or registered to the CN marketplace
     */
    protected boolean usesCnDictionaries() {
        // Unregistered devices use cn- ids as well as devices matching this marketplace id.
        if (!languageLayer.getContext().isRegistered()) {
            LOG.info("Using non-registered dictionary");
            return true;
        } else if (StringUtil.safeEquals("AAHKV2X7AFYLW", languageLayer.getContext()
                .getMarketplaceId())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Current marketplace is CN -- modifying id");
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Add the CN prefix to the dictionary id.
     *
     * @param id the dictionary id
     * @return the prefixed id
     */
    protected String addCnPrefix(String id) {
        // The prefix is prepended with no separator: "kll.en.zh" becomes "cn-kll.en.zh".
        StringBuffer idBuffer = new StringBuffer(CN_PREFIX);
        idBuffer.append(id);
        id = idBuffer.toString();
        return id;
    }

    protected GlossDictionary createDictionary(String path) {
        Map metadata = LanguageLayerUtil.readMetadata(path);
        return new SQLiteGlossDictionary(path, metadata);
    }

    /**
     * Starts the download of the pair's dictionary if it is not on the device (the dialogs' retry).
     */
    public void startDownload(LanguagePair languagePair) {
        refresh(languagePair);
    }
}
