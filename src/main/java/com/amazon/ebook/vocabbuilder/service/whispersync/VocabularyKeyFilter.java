/*
 * Base dataset filter that accepts every record and keeps the profile key for subclasses such as
 * VocabularyWordKeyFilter.
 */
package com.amazon.ebook.vocabbuilder.service.whispersync;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;

public class VocabularyKeyFilter {

    protected final String profileKey;

    public VocabularyKeyFilter(String profileKey) {
        this.profileKey = profileKey;
    }

    public boolean accept(Record record) {
        return true;
    }
}
