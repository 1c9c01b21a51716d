/*
 * Singleton that chooses the filter for each dataset name. WORDS gets a VocabularyWordKeyFilter
 * that matches by profile ID; BOOK_INFO, DICT_INFO and LOOKUPS get the base filter, which accepts
 * every record.
 */
package com.amazon.ebook.vocabbuilder.service.whispersync;

import com.amazon.kindle.profile.Profile;

public class VocabularyKeyFilterFactory {

    private static final VocabularyKeyFilterFactory INSTANCE = new VocabularyKeyFilterFactory();

    private VocabularyKeyFilterFactory() {

    }

    public static final VocabularyKeyFilterFactory getInstance() {
        return INSTANCE;
    }

    public VocabularyKeyFilter createFilter(final String datasetName, final Profile profile) {
        // A null profile leaves the key empty, and the word filter then accepts only words with an
        // empty profile ID.
        String profileKey = "";
        if (profile != null) {
            profileKey = profile.getProfileId();
        }
        if ("BOOK_INFO".equals(datasetName)) {
            return new VocabularyKeyFilter(profileKey);
        }

        if ("DICT_INFO".equals(datasetName)) {
            return new VocabularyKeyFilter(profileKey);
        }

        if ("WORDS".equals(datasetName)) {
            return new VocabularyWordKeyFilter(profileKey);
        }

        if ("LOOKUPS".equals(datasetName)) {
            return new VocabularyKeyFilter(profileKey);
        }

        // Any name outside the four known datasets throws, just as getDataSet in the sync client
        // does.
        throw new IllegalArgumentException("No known dataset type for given dataset name: " + datasetName);
    }

}
