/*
 * Accepts a vocabulary word when its lookups are non-empty after a book-based lookup filter built
 * from the given ASIN is handed to it.
 */
package com.amazon.ebook.vocabbuilder.service.types.filters;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

public class VocabularyWordBookBasedFilter extends VocabularyWordFilter
{
    VocabularyLookupFilter lookupFilter;

    public VocabularyWordBookBasedFilter(String asin)
    {
        // An empty or null ASIN throws IllegalArgumentException here, via the lookup filter's
        // constructor.
        lookupFilter = new VocabularyLookupBookBasedFilter(asin);
    }

    @Override
    public boolean matches(VocabularyWord word)
    {
        // The filter is handed to the word before its lookups are read, so the empty check depends
        // on this call.
        word.addFilter(lookupFilter);
        if (word.getLookups().isEmpty())
        {
            return false;
        } else
        {
            return true;
        }
    }

}
