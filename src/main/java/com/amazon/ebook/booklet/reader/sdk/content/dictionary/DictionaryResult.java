package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;

/**
 * One lookup hit. It spans from its start to its end position and carries its content, its title
 * and its dictionary.
 */
public interface DictionaryResult {
    String getLanguage();

    /**
     * The start and end positions bound the result's span within its dictionary.
     */
    Dictionary.DictionaryPosition getStartPosition();

    Dictionary.DictionaryPosition getEndPosition();

    default Dictionary.DictionaryPosition getStart() { return getStartPosition(); }

    default Dictionary.DictionaryPosition getEnd() { return getEndPosition(); }

    /** Where the entry starts in its dictionary. */
    default Dictionary.DictionaryPosition getEntryLocation() { return getStartPosition(); }

    /**
     * Returns the content of the result.
     * 
     * @return the actual dictionary result.
     */
    String getContent();

    String getTitle();

    default String getDisplayTitle() { return getTitle(); }

    Dictionary getDictionary();

    int getLength();
    
    ShortDef getShortDef();

    /**
     * A public, final pair of title and definition. Neither field is checked for null.
     */
    public static class ShortDef {
        public final String title;

        public final String definition;

        /** The entry's headword: its title. */
        public final String headword;

        public ShortDef(String title, String definition) {
            this.title = title;
            this.headword = title;
            this.definition = definition;
        }
    }

    /**
     * Factory interface used for producing dictionary results.
     */
    interface DictionaryResultFactory {
        /**
         * Returns a new dictionary result using this factory.
         *
         * @param dictionary the dictionary to which this result corresponds.
         * @param item the item containing information about this specific result.
         * @return the new result.
         */
        DictionaryResult create(Dictionary dictionary, IndexItem item);

        default DictionaryResult createResult(Dictionary dictionary, IndexItem item) { return create(dictionary, item); }
    }
}
