package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

/**
 * Represents an entry in the dictionary.
 */
public class DictionaryEntry {
    /**
     * Word being queried for
     */
    public String word;

    /**
     * Pronunciation of the word.
     */
    public String pronunciation;

    /**
     * Entry's definition.
     */
    public Object source;

}
