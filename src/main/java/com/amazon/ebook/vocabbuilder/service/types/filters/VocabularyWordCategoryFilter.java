/*
 * Keeps vocabulary words whose category equals the one given at construction.
 */
package com.amazon.ebook.vocabbuilder.service.types.filters;

import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;

public class VocabularyWordCategoryFilter extends VocabularyWordFilter
{

    Category category;
    
    public VocabularyWordCategoryFilter(Category category)    
    {
        this.category = category;
    }
    
    @Override
    boolean matches(VocabularyWord word)
    {
        // The constructor does not check category, so it must be non-null or this throws
        // NullPointerException; equality is decided by Category.equals.
        return category.equals(word.getCategory());
    }
}
