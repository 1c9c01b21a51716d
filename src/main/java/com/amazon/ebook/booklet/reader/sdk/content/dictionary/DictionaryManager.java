package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import java.util.List;
import java.util.Set;

/**
 * Registry of dictionaries by id. The lists and set are raw types, so callers must cast their
 * elements.
 */
public abstract class DictionaryManager {

    /** All loaded dictionaries (the manager implementation lists them under getDictionaryList). */
    public List getDictionaries() { return getDictionaryList(); }

    public abstract List getDictionaryList();

    /** Dictionaries come from the dictionary plug-ins; managers that accept others override this. */
    public void addDictionary(Dictionary _dictionary) { }

    public Dictionary getDictionary(String _id) {
        final List dictionaries = getDictionaries();
        for (int i = 0; _id != null && dictionaries != null && i < dictionaries.size(); i++) {
            final Dictionary dictionary = (Dictionary) dictionaries.get(i);
            if (dictionary != null && _id.equals(dictionary.getId())) {
                return dictionary;
            }
        }
        return null;
    }

    public abstract Set getLanguages();

    public abstract List getDictionariesForLanguage(String _language);

    public List getDictionaries(String language) { return getDictionariesForLanguage(language); }

    /** The dictionary used for the language by default (its first), or null. */
    public Dictionary getDefaultDictionary(String language) {
        String id = getDictionaryName(language);
        return id == null ? null : getDictionary(id);
    }

    public String getDisplayName(String _id) {
        final Dictionary dictionary = getDictionary(_id);
        return dictionary == null ? null : dictionary.getDisplayName();
    }

    /** The installed dictionaries: all loaded ones. */
    public List getInstalledDictionaries() { return getDictionaries(); }

    public String getDisplayName(Dictionary dictionary) { return dictionary == null ? null : dictionary.getDisplayName(); }

    /** The language code dictionaries of a book language are kept under (the manager normalizes it). */
    public String getDictionaryLanguage(String language) { return getNormalizedLanguage(language); }

    public String getNormalizedLanguage(String language) { return language; }

    public String getDictionaryId(Dictionary _dictionary) { return _dictionary == null ? null : _dictionary.getId(); }

    /** The id of the first dictionary for the language, or null when there is none. */
    public String getDictionaryName(String language) {
        List dictionaries = getDictionariesForLanguage(language);
        if (dictionaries == null || dictionaries.isEmpty()) {
            return null;
        }
        return getDictionaryId((Dictionary) dictionaries.get(0));
    }

}
