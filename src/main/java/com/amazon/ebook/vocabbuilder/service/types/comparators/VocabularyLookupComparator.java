/*
 * Adapts the raw Comparator interface to VocabularyLookup pairs, so subclasses only write
 * compareLookups over typed arguments.
 */
package com.amazon.ebook.vocabbuilder.service.types.comparators;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;

import java.util.Comparator;

public abstract class VocabularyLookupComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        // Both arguments must be VocabularyLookup objects; anything else throws
        // ClassCastException.
        return compareLookups((VocabularyLookup)o1, (VocabularyLookup)o2);
    }

    public abstract int compareLookups(VocabularyLookup lu1, VocabularyLookup lu2);
}
