package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.XymlLocation;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the addresses of the store pages shown since the booklet was created: the booklet's cache
 * keys.
 */
public class DownloadController
{
    private final StoreBooklet booklet;

    /**
     * The set keeps insertion order and drops duplicates, so a page shown twice keeps its first
     * place.
     */
    private final Set keys = new LinkedHashSet();

    public DownloadController(StoreBooklet booklet)
    {
        this.booklet = booklet;
    }

    public synchronized void initialize()
    {
        this.keys.clear();
    }

    /** Called before a page is drawn: records the page's address. */
    public synchronized void beginPage()
    {
        XymlLocation location = this.booklet.getState().getActionHandler().getCurrentLocationOrNull();
        // A page with no location, or with a location that has no url, is not recorded.
        if (location != null && location.getUrl() != null)
        {
            this.keys.add(location.getUrl());
        }
    }

    public synchronized String[] getKeys()
    {
        // This returns a new array, so callers may keep it while later pages are added.
        return (String[]) this.keys.toArray(new String[this.keys.size()]);
    }
}
