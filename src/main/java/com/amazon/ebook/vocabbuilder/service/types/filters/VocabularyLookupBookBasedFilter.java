/*
 * Keeps only lookups whose book info carries the ASIN given at construction.
 */
package com.amazon.ebook.vocabbuilder.service.types.filters;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;

public class VocabularyLookupBookBasedFilter extends VocabularyLookupFilter
{
    String asin;

    public VocabularyLookupBookBasedFilter(String asin)
    {
        // A null or empty ASIN is refused here, so every filter compares against a real value.
        if (StringUtil.isNullOrEmpty(asin))
        {
            throw new IllegalArgumentException("ASIN input is null or empty");
        }
        
        this.asin = asin;
    }

    @Override
    public boolean matches(VocabularyLookup lu)
    {
        // Lookups without book info cannot name a book, so they are rejected.
        if (lu == null || lu.getBookInfo() == null)
        {
            return false;
        }
        
        return (lu != null) && StringUtil.isEqual(asin, lu.getBookInfo().getASIN());
    }
}
