package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import java.util.Collection;

/**
 * Interface for registering ACX navigation.
 */
public interface AcxNavigationRegistry
{
    /**
     * Register a set of callbacks for an ACX id.
     * 
     * @param acxId
     *            ID of the ACX.
     * @param callbacks
     *            List of callbacks. May be null if you want to register an empty list.
     * @param atomic
     *            If true, all previously-registered callbacks for the ACX id will be cleared first.
     */
    void register(String acxId, Collection callbacks, boolean atomic);

}
