package com.amazon.ebook.booklet.reader.SearchV2.commons;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Object which holds the search results
 */
public class SearchResults<E extends SearchResult>
{
    private final List<E> items;

    public SearchResults()
    {
        items = new ArrayList<>();
    }

    public SearchResults(List<E> results)
    {
        // Copies the given list, so later changes to the caller's list do not reach this object. A
        // null list throws.
        items = new ArrayList<>(results);
    }

    /**
     * Adds a result to this object
     *
     * @param searchResultInfo The search result to add
     */
    public void add(E searchResultInfo)
    {
        items.add(searchResultInfo);
    }

    public void addAll(List<E> list)
    {
        items.addAll(list);
    }

    /**
     * Returns the list of search results
     *
     * @return A List of search results
     */
    public List<E> getItems()
    {
        // Returns the live list, not a copy, so changes by callers alter these results.
        return items;
    }

    public List<E> getResults()
    {
        return getItems();
    }

    public List<E> toList()
    {
        return getItems();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof SearchResults)
        {
            SearchResults results = (SearchResults)o;
            // The element type is not compared; two instances are equal when their item lists are
            // equal element by element.
            return Objects.deepEquals(items, results.items);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(items);
    }
}
