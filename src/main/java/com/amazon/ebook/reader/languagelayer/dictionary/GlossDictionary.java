package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;

import java.util.List;
import java.util.Map;

/**
 * Implement to provide dictionary specific functions
 */
public interface GlossDictionary {
    //dictionary operation
    /**
     * @return true if dictionary is open and accessible
     */
    boolean isOpen();

    /**
     * Close dictionary file
     */
    public void close();

    /**
     * Get word from index
     * @param wordIndex index pointer to the word
     */
    String getWordAt(int wordIndex);

    /**
     * Gets all glosses for a word with relations
     * @param wordIndex index pointer to the word
     */
    public GlossWordSense getWordSense(int wordIndex);

    /**
     * Get all details for wordIndex
     * @param wordIndex index pointer to the word
     */
    public Map getWordDetails(int wordIndex);

    /**
     * Gets the relations of a word
     * @param wordIndex index pointer to the word
     */
    public List getWordRelations(int wordIndex);

    //meta data
    String getId();

    /**
     * The version is a String here, while download client data carries a double version.
     */
    String getVersion();

    /**
     * Returns a boxed Integer, so callers must allow for null.
     */
    Integer getSize();

    String getDisplayName();

    String getDescription();
}
