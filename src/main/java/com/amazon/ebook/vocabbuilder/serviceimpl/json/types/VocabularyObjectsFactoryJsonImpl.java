/*
 * Maps a dataset name to a new, empty JSON-backed record of the matching type. Each call builds a
 * fresh instance, and only the LOOKUPS record receives the collection passed to the constructor.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.json.types;

import com.amazon.ebook.vocabbuilder.service.datasets.DatasetCollection;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;

/**
 * Implementation of VocabularyObjectsFactory that uses JSON for serialization and deserialization.
 *
 */
public class VocabularyObjectsFactoryJsonImpl
        extends VocabularyObjectsFactory
{
    /**
     * The collection is held only to pass to each VocabularyLookupJsonImpl this factory creates.
     */
    private final DatasetCollection collection;

    public VocabularyObjectsFactoryJsonImpl(DatasetCollection aCollection) {
        this.collection = aCollection;
    }
    
    @Override
    public Record create(String name)
    {
        // Names must match exactly, including case. A null or unknown name, for example "lookups",
        // falls through every branch to the IllegalArgumentException.
        if ("BOOK_INFO".equals(name))
            return new BookInfoJsonImpl();
        else if ("DICT_INFO".equals(name))
            return new DictionaryInfoJsonImpl();
        else if ("WORDS".equals(name))
            return new VocabularyWordJsonImpl();
        else if ("LOOKUPS".equals(name))
            return new VocabularyLookupJsonImpl(collection);
        else if ("READER_LOOKUPS".equals(name))
            return new ReaderLookupJsonImpl();
        else if ("METADATA".equals(name))
            return new DatasetMetadataJsonImpl();
        else
            throw new IllegalArgumentException("No known dataset type for given dataset name: " + name);
    }
}
