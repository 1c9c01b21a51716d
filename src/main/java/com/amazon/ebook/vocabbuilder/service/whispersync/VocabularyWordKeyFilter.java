/*
 * Filter for WORDS records that accepts a word only when its profile ID matches the filter's
 * profile key.
 */
package com.amazon.ebook.vocabbuilder.service.whispersync;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

public class VocabularyWordKeyFilter extends VocabularyKeyFilter {

    public VocabularyWordKeyFilter(String profileKey) {
        super(profileKey);
    }

    @Override
    public boolean accept(final Record record) {
        // Casts to VocabularyWord, so it must only receive WORDS records. The second clause lets
        // an empty key accept a word whose ID StringUtil also counts as empty, even when isEqual
        // does not match the two values.
        if (StringUtil.isEqual(profileKey, ((VocabularyWord) record).getProfileId()) ||
            (StringUtil.isEmpty(profileKey) && StringUtil.isEmpty(((VocabularyWord) record).getProfileId()))) {
            return true;
        }
        return false;
    }
}
