package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.util.dict.DictionaryLookupFormat;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.comparators.VocabularyLookupComparator;
import com.amazon.ebook.vocabbuilder.service.types.comparators.VocabularyLookupTimestampComparator;
import com.amazon.ebook.vocabbuilder.service.types.filters.VocabularyLookupFilter;
import com.amazon.ebook.vocabbuilder.service.utils.FilteredList;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * An abstract class for persisting a vocabulary word
 *
 */
public abstract class VocabularyWord implements Record {

    /**
     * The logger for the VocabularyWord class
     */
    private static final Log LOG = Log.getLogger("VocabularyWord");

    /**
     * A string constant defining the type of this Record.
     */
    public static final String TYPE_NAME = "WORDS";

    /**
     * The word or phrase.
     */
    private String word;

    /**
     * The word id.
     */
    private String wordId;

    /**
     * The language.
     */
    private String language;

    /**
     * The Extra identifier, added to the key of the word.
     */
    private String extra;

    /**
     * The category this vocabulary word belongs to
     */
    private Category category;

    /**
     * The timestamp of the word.
     */
    private long timestamp;

    /**
     * The list of vocabulary lookups.
     */
    private FilteredList lookups = new FilteredList();

    /**
     * Create a vocab word; lookups are sorted by timestamp.
     */
    public VocabularyWord() {
        // Lookups are ordered by timestamp by default; setComparator replaces that order.
        setComparator(new VocabularyLookupTimestampComparator());
    }

    public String oN() { return getWord(); }

    /**
     * Gets the {@link VocabularyWord} value.
     * @return The vocabulary word.
     */
    public String getWord() {
        return word;
    }

    public void setWord(String word, String language, boolean normalize) { setWordAndLanguage(word, language, normalize); }

    /** Sets the word in the current language, normalized on request. */
    public void setWord(String word, boolean normalize) { validateAndSetWord(word, normalize); }

    /** The stem of the word (the stem column). */
    private String stem;

    /** The profile the word belongs to (the profileid column). */
    private String profile;

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getProfileId() { return getProfile(); }

    public void setProfileId(String profileId) { setProfile(profileId); }

    /** The JSON record keeps the profile under "PRF", so pulled words can be filtered by profile. */
    public String getPrefix() { return getProfile(); }

    public void setPrefix(String prefix) { setProfile(prefix); }

    /**
     * Short-cut to setting the word and language, so that the language is always initialized when the word is set
     * @param word The word.
     * @param language The word's language.
     * @param normalize Whether i should normalize.
     */
    public void setWordAndLanguage(String word, String language, boolean normalize) {
        // validateAndSetWord normalizes using the current language. Setting the word first would
        // format it with the previous or unset language.
        setLanguage(language); // note that the order of the instructions is critical (language must be set before the word!)
        validateAndSetWord(word, normalize);
    }

    /**
     * Helper for validating and setting the value of the word
     * @param word The word.
     * @param normalize Whether i should normalize.
     */
    protected void validateAndSetWord(String word, boolean normalize) {
        if (word != null) {
            // Trimming before the empty check means a whitespace-only word is rejected.
            word = word.trim();
        }
        if (StringUtil.isNullOrEmpty(word)) {
            throw new IllegalArgumentException("Word cannot be null or empty in VocabularyWord");
        }
        // Normalization can turn non-empty input into an empty string, which is rejected below as
        // well.
        this.word = normalize ? DictionaryLookupFormat.getInstance(LanguageTag.parse(language)).format(word) : word;
        if (StringUtil.isNullOrEmpty(this.word)) {
            // On failure the word is cleared rather than left in its normalized form, and the
            // previous word is gone, so getKey returns null afterwards.
            this.word = null;
            throw new IllegalArgumentException("Word cannot be null or empty in VocabularyWord");
        }
    }

    /**
     * Gets the {@link VocabularyWord} id value.
     * @return String value for the word id.
     */
    public String getWordId() {
        return wordId;
    }

    /**
     * Sets the Vocabulary word id.
     * @param wordId A string vlaue.
     */
    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    /**
     * Gets the language.
     * @return language value.
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the {@link VocabularyWord} language value.
     * @param language The language to set.
     */
    public void setLanguage(String language) {
        if (StringUtil.isNullOrEmpty(language)) {
            // Null or empty falls back to the default language, so language is never null after
            // this call.
            this.language = LanguageTag.getDefaultLanguage();
        } else { // NOTE: this ensures that the language tags are canonicalized when they are set
            // Canonical tags keep keys consistent: differently written forms of one tag give the
            // same word key.
            this.language = LanguageTag.canonicalize(language);
        }
    }

    /**
     * Gets the extra value.
     * @return string word id extra value.
     */
    public String getExtra() {
        return extra;
    }

    /**
     * Sets the extra value.
     * @param extra A string value for word id.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Gets the {@link VocabularyWord} category value.
     * @return category.
     */
    public Category getCategory() {
        return category;
    }

    /**
     * Sets the {@link VocabularyWord} category.
     * @param category The category to set.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Gets the {@link VocabularyWord} timestamp value.
     * @return long timestamp value.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the timestamp value.
     * @param timestamp A long timestamp value to set.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Sets the timestamp from date.
     *
     * @param date
     *        The optional <code>Date</code> that will be used to set
     *        the timestamp. If a <code>null</code> is passed to
     *        this method, then the current time is used.
     */
    public void setTimestampFromDate(Date date) {
        // Here a null date means the current time, unlike the lookup classes, where null leaves
        // the timestamp unchanged.
        if (date == null) {
            date = new Date();
        }
        setTimestamp(date.getTime());
    }

    /**
     * Sets the time to now as long since the epoch in ms. (Convenience method).
     *
     * @see #setTimestampFromDate(Date)
     */
    public void touch() {
        setTimestampFromDate(null);
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getKey()
     */
    public String getKey() {
        // The key is language, ":" and word, plus ":" and extra when set. For example, "en",
        // "apple" and extra "x" give "en:apple:x", and without extra "en:apple". It is null until
        // both word and language are set.
        if ((word == null) || (language == null)) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(language);
        buffer.append(Record.KEY_SEPARATOR);
        buffer.append(word);
        if ((extra != null) && !StringUtil.isNullOrEmpty(extra)) {
            buffer.append(Record.KEY_SEPARATOR);
            buffer.append(extra);
        }
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getTypeName()
     */
    public String getTypeName() {
        return TYPE_NAME;
    }

    /**
     * Method sets the preferred sort on the lookups
     * @param comparator Rule to sort maintained lookups by
     */
    public void setComparator(VocabularyLookupComparator comparator) {
        lookups.setComparator(comparator);
    }

    /**
     * Method to add a filter to the list of lookups
     * @param filter Rule to filter maintained lookups by
     */
    public void addFilter(VocabularyLookupFilter filter) {
        lookups.setFilter(filter);
    }

    public void setLookupFilter(VocabularyLookupFilter filter) { addFilter(filter); }

    public void a(VocabularyLookupFilter filter) { addFilter(filter); }

    /**
     * Makes sure the word has a category; a word stored without one is still being learned.
     */
    public void updateCategory() {
        if (category == null) {
            category = Category.LEARNING;
        }
    }

    /**
     * Method gets the list of lookups for this word.
     * @return lookups with preferred order.
     */
    public List getLookups() {
        return lookups.toList();
    }

    /**
     * Gets the first lookup in the preferred order, or null if there are none.
     */
    public VocabularyLookup getFirstLookup() {
        List list = getLookups();
        // An empty list gives null.
        if ((list != null) && (list.size() == 0)) return null;
        return (VocabularyLookup)list.get(0);
    }

    /**
     * Adds an entire list of lookups
     * @param list The list of lookups to add
     */
    public void addLookups(List list) {
        if (list != null) {
            // Every element must be a VocabularyLookup, or ClassCastException is thrown. Elements
            // before the failing one stay added.
            for (Iterator i = list.iterator(); i.hasNext();)
                addLookup((VocabularyLookup)i.next());
        }
    }

    /**
     * Method adds a lookup to this word
     * @param lookup The lookup to add.
     */
    public void addLookup(VocabularyLookup lookup) {
        lookups.add(lookup);
    }

    /**
     * Method removes a lookup from this word
     * @param lookup The lookup to remove.
     */
    public void removeLookup(VocabularyLookup lookup) {
        lookups.remove(lookup);
    }

    /**
     * Convenience method to remove all lookup events from this word
     */
    public void clearLookups() {
        lookups.clear();
    }
}
