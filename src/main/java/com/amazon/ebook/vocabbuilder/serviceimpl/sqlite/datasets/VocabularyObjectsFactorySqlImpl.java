/*
 * Builds an empty Record implementation for a dataset name, through one shared factory instance.
 * The names match the table names in VBSqlConstants plus the literal "READER_LOOKUPS". Any other
 * name, null included, raises IllegalArgumentException.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.BookInfoJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.DatasetMetadataJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.DictionaryInfoJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.ReaderLookupJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.VocabularyLookupJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.VocabularyWordJsonImpl;

public class VocabularyObjectsFactorySqlImpl extends VocabularyObjectsFactory {

    /**
     * Instance of singleton class.
     */
    private static final VocabularyObjectsFactory INSTANCE =
            new VocabularyObjectsFactorySqlImpl();

    /**
     * Private constructor for singleton behavior, use getInstance() to get
     * instance of class.
     */
    private VocabularyObjectsFactorySqlImpl() {

        // No-op, singleton class for creating Vocabulary objects.
    }

    /**
     * Every call returns the same instance, created when the class loads.
     */
    public static final VocabularyObjectsFactory getInstance() {

        return INSTANCE;
    }

    @Override
    public Record create(final String dataSetName) {

        // Matching is exact and case-sensitive: "WORDS" gives a new VocabularyWordJsonImpl, but
        // "words" or null reaches the exception.
        if (VBSqlConstants.BOOK_INFO_TABLE.equals(dataSetName)) {
            return new BookInfoJsonImpl();
        } else if (VBSqlConstants.DICT_INFO_TABLE.equals(dataSetName)) {
            return new DictionaryInfoJsonImpl();
        } else if (VBSqlConstants.WORDS_TABLE.equals(dataSetName)) {
            return new VocabularyWordJsonImpl();
        } else if (VBSqlConstants.LOOKUPS_TABLE.equals(dataSetName)) {
            // Lookup records are the only kind given the database instance at construction.
            return new VocabularyLookupJsonImpl(VBSqlDatabase.getInstance());
        } else if ("READER_LOOKUPS".equals(dataSetName)) {
            return new ReaderLookupJsonImpl();
        } else if (VBSqlConstants.METADATA_TABLE.equals(dataSetName)) {
            return new DatasetMetadataJsonImpl();
        } else {
            // The message carries the rejected name, for example "...: null" when no name is
            // given.
            throw new IllegalArgumentException("No known dataset type for "
                + "given dataset name: " + dataSetName);
        }
    }
}
