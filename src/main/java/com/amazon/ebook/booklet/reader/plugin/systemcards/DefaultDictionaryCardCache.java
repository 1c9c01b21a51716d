package com.amazon.ebook.booklet.reader.plugin.systemcards;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the dictionary cards built for looked-up phrases, by dictionary and phrase, so a repeated
 * lookup shows the same card. Clearing it releases the dictionary views the cards hold.
 */
public class DefaultDictionaryCardCache {

    /**
     * Cards are stored by the key() string. Every access is synchronized on this cache.
     */
    private final Map cards = new HashMap();

    /**
     * @return the card cached for the phrase in the dictionary, or null
     */
    public synchronized DictionaryLookupCard get(String dictionaryId, String phrase) {
        return (DictionaryLookupCard) cards.get(key(dictionaryId, phrase));
    }

    public synchronized void put(String dictionaryId, String phrase, DictionaryLookupCard card) {
        cards.put(key(dictionaryId, phrase), card);
    }

    /**
     * Drops every card, releasing the views of definition cards.
     */
    public synchronized void clear() {
        for (Iterator it = cards.values().iterator(); it.hasNext();) {
            Object card = it.next();
            if (card instanceof DictionaryCard) {
                ((DictionaryCard) card).releaseView();
            }
        }
        cards.clear();
    }

    private static String key(String dictionaryId, String phrase) {
        // For example, "en" and "run" give "en\nrun". A null id or phrase becomes the text "null".
        return dictionaryId + '\n' + phrase;
    }
}
