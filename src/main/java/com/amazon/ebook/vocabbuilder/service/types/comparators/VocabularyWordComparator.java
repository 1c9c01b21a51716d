/*
 * Adapts the raw Comparator interface to VocabularyWord pairs, so subclasses only write
 * compareWords over typed arguments.
 */
package com.amazon.ebook.vocabbuilder.service.types.comparators;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

import java.util.Comparator;

public abstract class VocabularyWordComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        // Both arguments must be VocabularyWord objects; anything else throws ClassCastException.
        return compareWords((VocabularyWord)o1, (VocabularyWord)o2);
    }
    
    public abstract int compareWords(VocabularyWord v1, VocabularyWord v2);
}
