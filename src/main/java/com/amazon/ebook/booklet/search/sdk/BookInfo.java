package com.amazon.ebook.booklet.search.sdk;

/**
 * Describes the book a set of search hits was found in.
 */
public class BookInfo extends SearchItemType
{
    public BookInfo(String name)
    {
        super(name);
    }
}
