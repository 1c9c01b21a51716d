package com.amazon.ebook.booklet.reader.sdk.dictionary;

import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;

/**
 * Representation of a DictionaryCard service.
 */
public interface DictionaryCardService {

    /**
     * Builds a selection dialog card for a term. lookupOptions carries the language and the match
     * flags.
     */
    SelectionDialogCard createCard(String searchTerm, String searchType,
            LookupOptions lookupOptions);

    default SelectionDialogCard a(String searchTerm, String language, LookupOptions lookupOptions) {
        return createCard(searchTerm, language, lookupOptions);
    }
    
    /**
     * Should be called to clean up any resources that are used by 
     * this service.
     */
    public void close();

    default void tN() { close(); }
}
