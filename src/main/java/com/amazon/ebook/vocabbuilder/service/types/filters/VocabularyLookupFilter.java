/*
 * Adapts Filter to VocabularyLookup candidates: accept casts to VocabularyLookup, throwing
 * ClassCastException for other types, then defers to matches.
 */
package com.amazon.ebook.vocabbuilder.service.types.filters;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;

public abstract class VocabularyLookupFilter implements Filter
{
    @Override
    public boolean accept(Object obj)
    {
        return matches((VocabularyLookup)obj);
    }
    
    abstract boolean matches(VocabularyLookup vl);
}
