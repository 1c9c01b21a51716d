/*
 * Sorts vocabulary lookups newest first by their timestamps.
 */
package com.amazon.ebook.vocabbuilder.service.types.comparators;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;

/**
 * Orders lookups by timestamp, most recent first.
 */
public class VocabularyLookupTimestampComparator extends VocabularyLookupComparator
{
    @Override
    public int compareLookups(VocabularyLookup lu1, VocabularyLookup lu2)
    {
        long t1 = lu1.getTimestamp();
        long t2 = lu2.getTimestamp();
        // Compares rather than subtracting, since a long difference cannot be returned as an int
        // safely; t1=5, t2=3 gives -1, putting t1 first.
        return (t1 > t2) ? -1 : ((t1 < t2) ? 1 : 0);
    }
}
