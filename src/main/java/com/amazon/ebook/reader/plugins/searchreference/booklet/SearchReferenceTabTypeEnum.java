package com.amazon.ebook.reader.plugins.searchreference.booklet;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Tab types the view can show. The selected-tab segment of a "/tabs/<tabs>/<tab>/<term>" path is
 * mapped back to one of these through fromName.
 */
public final class SearchReferenceTabTypeEnum extends AbstractEnum
{
    // constants denoting different tab types for enhanced search
    public static final SearchReferenceTabTypeEnum WIKIPEDIA =
            new SearchReferenceTabTypeEnum("wikipedia");
    public static final SearchReferenceTabTypeEnum DICTIONARY =
            new SearchReferenceTabTypeEnum("dictionary");
    public static final SearchReferenceTabTypeEnum REFERENCES =
            new SearchReferenceTabTypeEnum("references");

    public static final SearchReferenceTabTypeEnum fit = WIKIPEDIA;
    public static final SearchReferenceTabTypeEnum fiu = DICTIONARY;
    public static final SearchReferenceTabTypeEnum fiv = REFERENCES;
      
    protected SearchReferenceTabTypeEnum(String name)
    {
        super(name);
    }
    
    /**
     * Builds a new array on each call. This order does not decide display order; the booklet
     * builds its own tab lists.
     */
    public static SearchReferenceTabTypeEnum[] getValues()
    {
        return new SearchReferenceTabTypeEnum[] {
                WIKIPEDIA, DICTIONARY, REFERENCES
        };
    }
    
    /**
     * Convenience method to get the enum matching the specified name.
     * 
     * @param name name of the tab type
     * @return matching SearchReferenceTabTypeEnum
     */
    public static SearchReferenceTabTypeEnum fromName(String name)
    {
        return (SearchReferenceTabTypeEnum) valueOf0(SearchReferenceTabTypeEnum.class, name);
    }
}
