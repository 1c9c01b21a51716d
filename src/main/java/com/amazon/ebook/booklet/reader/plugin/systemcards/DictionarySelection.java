package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

/**
 * The dictionary chosen for a book, kept in the book's state under the key "dictionary".
 */
public interface DictionarySelection extends DataStoreObject {

    /** Key of the record in the book's state. */
    String KEY = "dictionary";

    /** @return the id of the chosen dictionary */
    String getDictionaryId();
}
