package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;

/**
 * Factory for vocab data items. Obtain it through VocabularyBuilderService.getObjectsFactory() to create
 * vocab data items.
 *
 */
public abstract class VocabularyObjectsFactory {

    public BookInfo createBookInfo() { return newBookInfo(); }

    public DictionaryInfo createDictionaryInfo() { return newDictionaryInfo(); }

    public VocabularyWord createVocabularyWord() { return newWord(); }

    public VocabularyLookup createVocabularyLookup() { return newLookup(); }

    public ReaderLookup createReaderLookup() { return newReaderLookup(); }

    /**
     * Creates a new {@link BookInfo} object.
     * @return book information.
     */
    public BookInfo newBookInfo() {
        // Each typed helper casts the result of create. create must return an instance of the
        // matching class for each TYPE_NAME, or ClassCastException is thrown.
        return (BookInfo)create(BookInfo.TYPE_NAME);
    }

    /**
     * Creates a new {@link DictionaryInfo} object.
     * @return dictionary information.
     */
    public DictionaryInfo newDictionaryInfo() {
        return (DictionaryInfo)create(DictionaryInfo.TYPE_NAME);
    }

    /**
     * Creates a new {@link VocabularyWord} object.
     * @return vocabulary word.
     */
    public VocabularyWord newWord() {
        return (VocabularyWord)create(VocabularyWord.TYPE_NAME);
    }

    /**
     * Creates a new {@link VocabularyLookup} object.
     * @return vocabulary lookup.
     */
    public VocabularyLookup newLookup() {
        return (VocabularyLookup)create(VocabularyLookup.TYPE_NAME);
    }

    /**
     * Creates a lookup and fills it with the keys and values of the given reader lookup.
     * @param vl The reader lookup to copy from.
     * @return VocabularyLookup instance corresponding to the vl instance provided.
     */
    public VocabularyLookup createLookup(ReaderLookup vl) {
        // Copies the keys of the referenced records, not the records themselves, so the new lookup
        // resolves them later through its dataset collection. The word, book info and dictionary
        // info of vl must all be non-null.
        VocabularyLookup lookup = (VocabularyLookup)create(VocabularyLookup.TYPE_NAME);
        lookup.setWordKey(vl.getWord().getKey());
        lookup.setBookKey(vl.getBookInfo().getKey());
        lookup.setDictionaryKey(vl.getDictionaryInfo().getKey());
        lookup.setPosition(vl.getPosition());
        lookup.setContext(vl.getContext());
        lookup.setTimestamp(vl.getTimestamp());
        // Taking extra from the word makes this lookup's key end with the same extra value as the
        // word's key.
        lookup.setExtra(vl.getWord().getExtra());
        return lookup;
    }

    /**
     * Creates a new {@link ReaderLookup}.
     *
     * @return An empty ReaderLookup.
     */
    public ReaderLookup newReaderLookup() {
        return (ReaderLookup)create(ReaderLookup.TYPE_NAME);
    }

    /**
     * Creates an empty data item of the given type.
     * @param typeName Name of the type to create
     * @return Newly created data instance
     */
    public abstract Record create(String typeName);

    public Record createRecord(String typeName) { return create(typeName); }
}
