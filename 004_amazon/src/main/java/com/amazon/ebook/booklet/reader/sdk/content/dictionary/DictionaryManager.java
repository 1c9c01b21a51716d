package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import java.util.List;
import java.util.Set;

/**
 * Registry of dictionaries by id. The lists and set are raw types, so callers must cast their
 * elements.
 */
public abstract class DictionaryManager {

    public abstract List getDictionaries();

    public abstract void addDictionary(Dictionary _dictionary);

    public abstract Dictionary getDictionary(String _id);

    public abstract Set getLanguages();

    public abstract List getDictionariesForLanguage(String _language);

    public List getDictionaries(String language) { return getDictionariesForLanguage(language); }

    /** The dictionary used for the language by default (its first), or null. */
    public Dictionary getDefaultDictionary(String language) {
        String id = getDictionaryName(language);
        return id == null ? null : getDictionary(id);
    }

    public abstract String getDisplayName(String _id);

    public abstract String getDictionaryId(Dictionary _dictionary);

    /** The id of the first dictionary for the language, or null when there is none. */
    public String getDictionaryName(String language) {
        List dictionaries = getDictionariesForLanguage(language);
        if (dictionaries == null || dictionaries.isEmpty()) {
            return null;
        }
        return getDictionaryId((Dictionary) dictionaries.get(0));
    }

}
