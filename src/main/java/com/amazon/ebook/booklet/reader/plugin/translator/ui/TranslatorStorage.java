package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Interface to the translator settings.
 */
public class TranslatorStorage {

    private static final Log LOG = Log.getLogger(TranslatorStorage.class.getSimpleName());

    private static final String STORAGE_NAME = "Translator";

    /** Prefix for destination language cached value */
    private static final String LANG_KEY_PREFIX = "toLang.";

    /** Suffix in case the book has neither ASIN nor GUID */
    private static final String NO_ID_KEY_SUFFIX = "default_no_id";

    private final SimpleStorage storage;
    private final String cacheKey;

    /**
     * Constructs a translator storage given the reader SDK.
     *
     * @param readerSdk
     *            Reader SDK object
     */
    public TranslatorStorage(final ReaderSDK readerSdk) {
        storage = StorageFactory.create(STORAGE_NAME, readerSdk);
        // The key is fixed from the book open at construction, so this instance keeps using it
        // even if the current book changes.
        cacheKey = buildCacheKey(readerSdk.getCurrentBook());
    }

    /**
     * Get cached destination language.
     *
     * @return cached destination language, null if there is no cached language
     */
    @SuppressWarnings("unchecked")
    public String getCachedLanguage() {

        // One map holds both the per-book language entries and the single cached result. The
        // "toLang." prefix keeps language keys apart from the "cached*" keys.
        Map<String, String> langMap = (Map<String, String>) storage.getMap();

        if (null == langMap) {
            return null;
        }

        return langMap.get(cacheKey);
    }

    /**
     * Cache the destination language.
     *
     * @param language
     *            language code
     */
    @SuppressWarnings("unchecked")
    public void saveLanguage(String language) {

        Map<String, String> langMap = (Map<String, String>) storage.getMap();

        if (null == langMap) {
            langMap = new HashMap<>();
        }

        langMap.put(cacheKey, language);
        // The whole map is written back, so entries from other books and the cached result are
        // preserved.
        storage.setMap(langMap);
    }

    public String getDestinationLanguage() {
        return getCachedLanguage();
    }

    public void saveDestinationLanguage(String language) {
        saveLanguage(language);
    }

    public String getCachedTranslation(String text, String sourceLang, String destinationLang) {
        return lookupCachedResult(text, sourceLang, destinationLang);
    }

    public void cacheTranslation(String text, String sourceLang, String destinationLang, String result) {
        cacheResult(text, sourceLang, destinationLang, result);
    }

    private String buildCacheKey(final Book book) {

        // For example, an ASIN of "B000000001" gives "toLang.B000000001". A book with neither ASIN
        // nor GUID falls back to "toLang.default_no_id", which all such books share.
        StringBuffer sb = new StringBuffer(LANG_KEY_PREFIX);

        // The book and its metadata must be non-null. The ASIN takes precedence over the GUID.
        if (StringUtil.isNotEmpty(book.getMetadata().getASIN())) {
            sb.append(book.getMetadata().getASIN());
        } else if (StringUtil.isNotEmpty(book.getMetadata().getGUID())) {
            sb.append(book.getMetadata().getGUID());
        } else {
            sb.append(NO_ID_KEY_SUFFIX);
        }

        return sb.toString();
    }

    /**
     * Lookup the cached translation result, if there is one.
     *
     * @param selectedText
     *            Text to be translated
     * @param selectedTextSourceLang
     *            Source language of the selected text
     * @param destinationLang
     *            Target language of the translation request
     * @return previously translated result
     */
    public String lookupCachedResult(String selectedText, String selectedTextSourceLang, String destinationLang) {

        @SuppressWarnings("unchecked")
        Map<String, String> resultsMap = (Map<String, String>) storage.getMap();

        if (null == resultsMap) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Nothing is there in translator cache");
            }
            return null;
        }

        // Selected text and destination language must match
        // and results must be available
        if (!resultsMap.containsKey("cachedText") || !selectedText.equals(resultsMap.get("cachedText"))
                || !resultsMap.containsKey("cachedDestLang") || !destinationLang.equals(resultsMap.get("cachedDestLang"))
                || !resultsMap.containsKey("cachedResult")) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Selected text and destination language must match and results must be available");
            }
            return null;
        }

        // Result must have cached source language which need to be same as selectedText's source language
        if (!resultsMap.containsKey("cachedSourceLang")
                || !(null == selectedTextSourceLang || selectedTextSourceLang.equals(resultsMap.get("cachedSourceLang")))) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Source language is not matching with cached source language");
            }
            return null;
        }

        // If the device language changes, the cache results are no longer valid
        if (!LanguageTag.getDeviceLocale().equalsIgnoreCase(resultsMap.get("cachedDeviceLocale"))) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Device language changed");
            }
            return null;
        }

        return resultsMap.get("cachedResult");
    }

    /**
     * Store the previous translation result into cache.
     * Nothing is cached when the source language is null.
     *
     * @param selectedText
     *            Text to be translated
     * @param selectedTextSourceLang
     *            Source language of the selected text
     * @param destinationLang
     *            Target language of the translation request
     * @param cachedResult
     *            Translated result of the translation request
     */
    @SuppressWarnings("unchecked")
    public void cacheResult(String selectedText, String selectedTextSourceLang, String destinationLang, String cachedResult) {

        // Nothing is written in this case, so any previously cached result stays in place.
        if (null == selectedTextSourceLang) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Source language is null");
            }
            return;
        }
        Map<String, String> resultsMap = (Map<String, String>) storage.getMap();

        if (null == resultsMap) {
            resultsMap = new HashMap<>();
        }

        // Each call overwrites the single cached entry. Storing the device locale lets lookups
        // reject results made under another UI language.
        resultsMap.put("cachedText", selectedText);
        resultsMap.put("cachedSourceLang", selectedTextSourceLang);
        resultsMap.put("cachedDestLang", destinationLang);
        resultsMap.put("cachedResult", cachedResult);
        resultsMap.put("cachedDeviceLocale", LanguageTag.getDeviceLocale());
        storage.setMap(resultsMap);
    }
}
