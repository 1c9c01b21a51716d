package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.factory.DictionaryLookupFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Contains utility methods for looking up phrases and building dictionary cards.
 */
public class DictionaryUtil {

    /** Logging. */
    private static final Log LOG = Log.getLogger("DictionaryUtil");

    /** Resource bundle name. */
    private static final String SYSTEM_CARDS_RESOURCES_NAME = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources";

    /** matcher for CJK text lookups. */
    private static final LookupMatcher CJK_LOOKUP_MATCHER = new LookupMatcher("zh,ja,ko");

    /** Error message for null phrase or lang. */
    private static final LogMessage NULL_PHRASE_OR_LANG_MESSAGE = new LogMessage("NullPhraseOrLang", new String[]{ "phrase", "language" });

    /** The prefix for fetching language display names. */
    private static final String LANGUAGE_KEY_PREFIX = "language.";

    /** The key for fetching error definition when no dictionary support for given language is available. */
    private static final String NO_DICT_SUPPORTED_KEY = "dictionarycard.def.nodictsupported";

    /** The key for fetching error definition when no dictionary support for given language is available yet. */
    private static final String NO_DICT_YET_KEY = "dictionarycard.def.nodictyet";

    /**
     * The outcome of a lookup: the dictionary that found the results, the results
     * themselves and an error type.
     */
    public static class LookupResult {

        /**
         * Enum of possible error types of a lookup attempt.
         */
        public enum LookupResultErrorType {
            /**
             * NOT_SET marks a result whose outcome was never classified; the two-argument
             * constructor uses it for successful lookups, so NOT_SET together with non-empty
             * results means success.
             */
            NOT_SET,
            NO_ERROR,
            PHRASE_NULL,
            PHRASE_NOTFOUND,
            PHRASE_INVALID,
            LANG_NULL,
            DICTLIST_EMPTY,
            NO_DICT_DEV,
            LANG_NO_DICT_SUPP,
            LANG_NO_DICT_YET,
            LANG_NO_DICT_DEV
        }

        /** the dictionary results returned from the lookup. */
        public List results;

        /** the dictionary that these results belong to. */
        public Dictionary dictionary;

        /** the error type of the lookup. */
        public LookupResultErrorType errorType;

        /**
         * Protected constructor creates a LookupResult instance without an errorType.
         */
        protected LookupResult(Dictionary dictionary, List results) {
        	// The error type is left NOT_SET rather than NO_ERROR, so callers cannot treat
        	// NO_ERROR as the only success marker.
        	this.dictionary = dictionary;
            this.results = results;
        	this.errorType = LookupResultErrorType.NOT_SET;
        }

        /**
         * Protected constructor creates a LookupResult instance with a specified errorType.
         */
        protected LookupResult(Dictionary dictionary, List results, LookupResultErrorType errorType) {
            this.dictionary = dictionary;
            this.results = results;
        	this.errorType = errorType;
        }

        /**
         * Sets the error type.
         * @param errorType the error type.
         */
        public void setErrorType(LookupResultErrorType errorType) {
            this.errorType = errorType;
        }

        /**
         * Does this lookup result contain any results?
         * @return true if there are results, otherwise, false.
         */
        public boolean hasResults() {
            // Throws if results is null; every LookupResult built in this class gets a non-null
            // list, either real results or the shared empty list.
            return !results.isEmpty();
        }
    }

    /**
     * Uses the passed-in lookups to search for results, and returns a LookupResult
     * containing the found results (if any) along with the dictionary that found
     * them.
     * @see #toErrorType
     * @param phrase the phrase to look up.
     * @param language the language to look up in.
     * @param lookups the list of dictionary lookups to work through.
     * @return the lookup result.
     */
    public static LookupResult lookupPhrase(String phrase, String language, DictionaryLookupFactory.DictionaryLookup[] lookups) {

        // Null and empty strings are both rejected; when both phrase and language are missing,
        // PHRASE_NULL is reported because the phrase is checked first.
        if (StringUtil.isNullOrEmpty(phrase) || StringUtil.isNullOrEmpty(language)) {
            LOG.logWarning(NULL_PHRASE_OR_LANG_MESSAGE, new String[] { phrase, language}, "Phrase or language is null, returning empty list");

            // The caller can switch on the actual errorType if deemed appropriate.
            return new LookupResult(null, Collections.EMPTY_LIST, StringUtil.isNullOrEmpty(phrase) ?
                                LookupResult.LookupResultErrorType.PHRASE_NULL : LookupResult.LookupResultErrorType.LANG_NULL);
        }
        
        // The profiler is dumped on both exits so a timing is logged whether or not any lookup
        // matches.
        Profiler p = new Profiler("dictionaryLookup");
        // Lookups are tried in array order and the first one with a non-empty result list wins, so
        // order sets dictionary priority; later lookups are never queried once one matches.
        for (int i = 0; i < lookups.length; i++) {
            // Each lookup must return a non-null list, since isEmpty is called on it directly.
            List dictResults = lookups[i].lookup(phrase, language);
            if (!dictResults.isEmpty()) {
            	p.dump();
                return new LookupResult(lookups[i].getDictionary(), dictResults);
            }
        }
        p.dump();
        // Also reached when the lookups array is empty, so an empty array reports PHRASE_NOTFOUND
        // rather than DICTLIST_EMPTY.
        return new LookupResult(null, Collections.EMPTY_LIST, LookupResult.LookupResultErrorType.PHRASE_NOTFOUND);
    }

    /**
     * Returns whether the passed in string matches Chinese, Japanese,
     * or Korean.
     */
    public static boolean isCjkText(String text) {
        // True when the matcher returns a non-empty match for one of the codes zh, ja or ko;
        // HomonymCard passes a dictionary language code here, not book text.
        return StringUtil.isNotEmpty(CJK_LOOKUP_MATCHER.match(text));
    }

    /**
     * Returns the card that reports that no dictionary is available on the device.
     * @param sdk the ReaderSDK
     * @return the dictionary lookup card with the corresponding type for missing dictionary.
     */
    public static DictionaryLookupCard createNoDictionaryCard(ReaderSDK sdk) {
        ResourceBundle systemCardsResourceBundle = ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME);

        // The title is read but not passed to the card, so only the definition text reaches it; a
        // missing key still throws MissingResourceException.
        String title = systemCardsResourceBundle.getString("dictionarycard.label.nodictionary");
        String def = systemCardsResourceBundle.getString("dictionarycard.def.nodictionary");
        return new DictionaryCard(sdk, null, def, null, DictionaryLookupCard.DictionaryLookupCardType.NO_DICT_DEV);
    }

    /**
     * Returns the card that reports that no dictionary for the language is on the device.
     * @param sdk the ReaderSDK
     * @param dictionary the dictionary the card belongs to.
     * @param showDictionariesDialogAction the action to execution when the card is clicked.
     * @return the dictionary lookup card with the corresponding type for missing dictionary.
     */
    public static DictionaryLookupCard createNoDictForLanguageCard(ReaderSDK sdk, Dictionary dictionary, final DictionaryCardProvider.ShowDictionaryDialogAction showDictionariesDialogAction) {
        ResourceBundle systemCardsResourceBundle = ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME);
        // As with the other cards, the label lookup must still succeed even though the title is
        // not passed on.
        String title = systemCardsResourceBundle.getString("dictionarycard.label.dictnotfound");
        String def = systemCardsResourceBundle.getString("dictionarycard.def.nodictforlang");
        return new DictionaryCard(sdk, dictionary, def, showDictionariesDialogAction, DictionaryLookupCard.DictionaryLookupCardType.LANG_NO_DICT_DEV);
    }

    /**
     * Returns the card that reports that no dictionary is supported
     * for the language.
     * @param sdk the ReaderSDK
     * @param currentLanguage the current language that dictionary lookup failed.
     * @param showDictionariesDialogAction the action to execution when the card is clicked.
     * @return the dictionary lookup card with the corresponding type for missing dictionary.
     */
    public static DictionaryLookupCard createNoDictSupportedCard(ReaderSDK sdk, String currentLanguage, final DictionaryCardProvider.ShowDictionaryDialogAction showDictionariesDialogAction) {
        ResourceBundle systemCardsResourceBundle = ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME);
        // The language is normalized before building the key, for example "language." plus the
        // normalized code; a language with no such key throws MissingResourceException.
        String languageDisplayName = systemCardsResourceBundle.getString( LANGUAGE_KEY_PREFIX + LanguageUtils.normalizeLanguage(currentLanguage));
        // The resource for this key must be stored as a MessageFormat object, not a string, or the
        // cast fails; argument {0} receives the language display name.
        MessageFormat def = (MessageFormat) systemCardsResourceBundle.getObject(NO_DICT_SUPPORTED_KEY);
        return new DictionaryCard(sdk, null, def.format(new Object[] { languageDisplayName }), showDictionariesDialogAction, DictionaryLookupCard.DictionaryLookupCardType.LANG_NO_DICT_SUPP);
    }

    /**
     * Returns the card that reports the missing dictionary is not yet supported
     * for the language.
     * @param sdk the ReaderSDK
     * @param currentLanguage the current language that dictionary lookup failed.
     * @param showDictionariesDialogAction the action to execution when the card is clicked.
     * @return the dictionary lookup card with the corresponding type for missing dictionary.
     */
    public static DictionaryLookupCard createNoDictYetCard(ReaderSDK sdk, String currentLanguage, final DictionaryCardProvider.ShowDictionaryDialogAction showDictionariesDialogAction) {
        ResourceBundle systemCardsResourceBundle = ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME);
        // Same key scheme as createNoDictSupportedCard; each supported language needs a
        // display-name entry.
        String languageDisplayName = systemCardsResourceBundle.getString(LANGUAGE_KEY_PREFIX + LanguageUtils.normalizeLanguage(currentLanguage));
        MessageFormat def = (MessageFormat) systemCardsResourceBundle.getObject(NO_DICT_YET_KEY);
        return new DictionaryCard(sdk, null, def.format(new Object[] { languageDisplayName }), showDictionariesDialogAction, DictionaryLookupCard.DictionaryLookupCardType.LANG_NO_DICT_YET);
    }

    /**
     * Creates a dictionary card for no definition found.
     * @param sdk the reader SDK object.
     * @param dictionary the dictionary where this result is from.
     * @param showDictionariesDialogAction the action to execution when the card is clicked.
     * @return a Dictionary Card object containing the "Definition Not Found" message.
     */
    public static DictionaryLookupCard createPhraseNotFoundCard(ReaderSDK sdk, Dictionary dictionary, final DictionaryCardProvider.ShowDictionaryDialogAction showDictionariesDialogAction) {
        ResourceBundle systemCardsResourceBundle = ResourceBundle.getBundle(SYSTEM_CARDS_RESOURCES_NAME);
        // Dictionary must be non-null here, unlike the other card builders, because its display
        // name is read.
        String title = dictionary.getDisplayName();
        String def = systemCardsResourceBundle.getString("dictionarycard.nodef");
        return new DictionaryCard(sdk, dictionary, def, showDictionariesDialogAction, DictionaryLookupCard.DictionaryLookupCardType.PHRASE_NOTFOUND);
    }

    /**
     * Converts a DictionaryLookupCard.DictionaryLookupCardType to a DictionaryUtil.LookupResult.LookupResultErrorType in a
     * predetermined way. For example, a DictionaryLookupCardType.LANG_NO_DICT_DEV will always get turned into a
     * LookupResult.LookupResultErrorType.LANG_NO_DICT_DEV.
     * @param cardType the card type.
     * @return the Lookup Result error type.
     * @see #lookupPhrase
     */
    public static LookupResult.LookupResultErrorType toErrorType(DictionaryLookupCard.DictionaryLookupCardType cardType) {
        // A null cardType throws NullPointerException when the switch starts, before the default
        // branch is reached.
        switch (cardType) {
            case DICT_RESULT:
                return LookupResult.LookupResultErrorType.NO_ERROR;
            case PHRASE_NOTFOUND:
                return LookupResult.LookupResultErrorType.PHRASE_NOTFOUND;
            case NO_DICT_DEV:
                return LookupResult.LookupResultErrorType.NO_DICT_DEV;
            case LANG_NO_DICT_DEV:
                return LookupResult.LookupResultErrorType.LANG_NO_DICT_DEV;
            case LANG_NO_DICT_SUPP:
                return LookupResult.LookupResultErrorType.LANG_NO_DICT_SUPP;
            case LANG_NO_DICT_YET:
                return LookupResult.LookupResultErrorType.LANG_NO_DICT_YET;
            // NO_DEF has no matching error type of its own and is reported as PHRASE_NOTFOUND, the
            // same as a missing phrase.
            case NO_DEF:
                return LookupResult.LookupResultErrorType.PHRASE_NOTFOUND;
            case NOT_SET:
                return LookupResult.LookupResultErrorType.NOT_SET;
            // Only reached if a new card type is added without a case here; it is logged and
            // treated as NOT_SET.
            default:
                LOG.error("Received invalid value of DictionaryLookupCardType");
                return LookupResult.LookupResultErrorType.NOT_SET;
        }
    }

};
