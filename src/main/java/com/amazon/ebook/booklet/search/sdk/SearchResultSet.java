package com.amazon.ebook.booklet.search.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The items a search found, by title path; the master index fills it as
 * its entry registry.
 */
public class SearchResultSet implements EntryRegistry
{
    /**
     * Insertion order is kept, so items iterate in the order they were registered.
     */
    protected Map items = new LinkedHashMap(); // Map<String, SearchItem>

    public SearchResultSet()
    {
    }

    /**
     * Creates the result for a key; subclasses return their own item type.
     */
    public SearchResult newResult(String key, BookInfo info, String[] extras)
    {
        return new SearchItem(key, info, extras);
    }

    public boolean containsEntry(String titlePath)
    {
        return items.containsKey(titlePath);
    }

    public SearchItem get(String key)
    {
        return (SearchItem) items.get(key);
    }

    public void putEntry(String titlePath, ContentEntry entry)
    {
        // A later entry for the same path replaces the earlier one.
        items.put(titlePath, entry);
    }

    public ContentEntry createEntry(String titlePath, MasterIndex source, String[] paths)
    {
        // The cast requires a subclass's newResult to return a SearchItem.
        SearchItem item = (SearchItem) newResult(titlePath, null, paths);
        item.setSource(source);
        return item;
    }

    public int size()
    {
        return items.size();
    }
}
