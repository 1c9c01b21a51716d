package com.amazon.ebook.vocabbuilder.service.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.types.filters.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Lazily filtered and sorted view. Mutations and setter calls mark it dirty, and the next read
 * rebuilds filteredItems from unfilteredItems.
 */
public class FilteredList
{
    private static final Log LOG = Log.getLogger("FilteredList");

    private Comparator comparator = null;
    private Filter filter = null;

    // unfilteredItems holds every item, while filteredItems holds the items
    // that pass through the filter and are returned to the user
    private List unfilteredItems;
    private List filteredItems;
    private boolean dirty = true;

    public FilteredList()
    {
        // Ensuring list is thread safe
        unfilteredItems = Collections.synchronizedList(new ArrayList());
        filteredItems = Collections.synchronizedList(new ArrayList());
    }

    /***
     * Adds each item of the collection, stopping at the first failed add
     */
    public synchronized boolean addAll(Collection o)
    {
        if (o == null || o.isEmpty())
        {
            return true;
        }

        boolean res = true;
        for (Iterator iterator = o.iterator(); iterator.hasNext();)
        {
            res = res & add(iterator.next());
            if (!res)
            {
                LOG.error("Add to filtered list failed, returning false");
                return false;
            }
        }

        return res;
    }

    /***
     * Adds to the unfiltered list without checking against the filters. The list is marked invalid.
     */
    public synchronized boolean add(Object o)
    {
        dirty = true;
        return unfilteredItems.add(o);
    }

    /***
     * Removes the item from both the sets (potentially)
     */
    public synchronized boolean remove(Object o)
    {
        // Removed from both lists, so the view stays correct without a rebuild; removal does not
        // mark the list dirty.
        filteredItems.remove(o);
        return unfilteredItems.remove(o);
    }

    public synchronized int size()
    {
        refresh();
        return filteredItems.size();
    }

    public synchronized Object get(int i)
    {
        refresh();
        // The index refers to the filtered, sorted view, not to insertion order.
        return filteredItems.get(i);
    }

    public synchronized void setComparator(Comparator c)
    {
        dirty = true;
        comparator = c;
    }

    public void a(Filter f) { setFilter(f); }

    public synchronized void setFilter(Filter f)
    {
        dirty = true;
        filter = f;
    }

    public synchronized List toList()
    {
        refresh();
        // Returns a copy, so callers can iterate without holding this lock and do not see later
        // changes.
        return new ArrayList(filteredItems);
    }

    public synchronized Iterator iterator()
    {
        // Iterates over a snapshot; removing through this iterator leaves the list unchanged.
        return toList().iterator();
    }

    @Override
    public synchronized String toString()
    {
        refresh();
        return filteredItems.toString();
    }

    /***
     * Runs updated unfiltered list against the filter and sorts the result
     *
     * FilteredList refreshes automatically when it is accessed through its own methods
     */
    private synchronized void refresh()
    {
        // we don't need to refresh the list if it is not dirty
        if (!dirty)
        {
            return;
        }

        // Rebuilt from scratch in the insertion order of unfilteredItems, then sorted.
        filteredItems.clear();
        for (Iterator iterator = unfilteredItems.iterator(); iterator.hasNext();)
        {
            Object value = iterator.next();
            if (filter == null || filter.accept(value))
            {
                filteredItems.add(value);
            }
        }

        if (comparator != null)
        {
            // Collections.sort is stable, so items the comparator ranks equal keep their insertion
            // order.
            Collections.sort(filteredItems, comparator);
        }
        dirty = false;
    }

    /**
     * clear the items and mark the list dirty
     */
    public synchronized void clear()
    {
        dirty = true;
        filteredItems.clear();
        unfilteredItems.clear();
    }
}
