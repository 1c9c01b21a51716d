/*
 * Adapts Filter to VocabularyWord candidates: accept casts to VocabularyWord, throwing
 * ClassCastException for other types, then defers to matches.
 */
package com.amazon.ebook.vocabbuilder.service.types.filters;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

public abstract class VocabularyWordFilter implements Filter
{
    @Override
    public boolean accept(Object obj)
    {
        return matches((VocabularyWord)obj);
    }
    
    abstract boolean matches(VocabularyWord vw);
}
