package com.amazon.ebook.booklet.search.sdk;

/**
 * The kind of item a search result stands for (a book, a periodical, an
 * audio title).
 */
public class SearchItemType
{
    /**
     * The name is the only state; equals is not overridden, so two types with the same name are
     * still different objects.
     */
    private final String name;

    public SearchItemType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
