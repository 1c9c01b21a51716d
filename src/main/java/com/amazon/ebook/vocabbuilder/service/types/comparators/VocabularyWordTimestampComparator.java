/*
 * Sorts vocabulary words newest first by their timestamps.
 */
package com.amazon.ebook.vocabbuilder.service.types.comparators;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

/**
 * Orders words by timestamp, most recent first.
 */
public class VocabularyWordTimestampComparator extends VocabularyWordComparator
{
    @Override
    public int compareWords(VocabularyWord v1, VocabularyWord v2)
    {
        long t1 = v1.getTimestamp();
        long t2 = v2.getTimestamp();
        // A larger timestamp sorts earlier; equal timestamps give 0, so a stable sort keeps those
        // words in their existing order.
        return (t1 > t2) ? -1 : ((t1 < t2) ? 1 : 0);
    }
}
