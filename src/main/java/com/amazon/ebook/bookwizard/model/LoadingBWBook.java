/*
 * Supplies placeholder books, built through BWBook's empty constructor, for a list to show while
 * real books load. Every list it returns holds the one shared LOADING_BOOK instance, repeated.
 */
package com.amazon.ebook.bookwizard.model;

import java.util.ArrayList;
import java.util.List;

public class LoadingBWBook extends BWBook
{

    private static final BWBook LOADING_BOOK = new LoadingBWBook();

    /**
     * A fixed list of four references to the same instance. getLoadingBooks returns this list
     * itself, so every caller shares it.
     */
    private static final List LOADING_BOOKS = new ArrayList()
    {
        {
            add(LOADING_BOOK);
            add(LOADING_BOOK);
            add(LOADING_BOOK);
            add(LOADING_BOOK);
        }
    };

    public static List getLoadingBooks()
    {
        return LOADING_BOOKS;
    }

    /**
     * Builds a new list on each call. A count of zero or less gives an empty list.
     */
    public static List createLoadingBooks(final int noOfBooks)
    {
        List booksToLoad = new ArrayList();
        for (int i = 0; i < noOfBooks; i++)
        {
            booksToLoad.add(LOADING_BOOK);
        }
        return booksToLoad;
    }

    public static List createPlaceholders(final int noOfBooks) { return createLoadingBooks(noOfBooks); }

}
