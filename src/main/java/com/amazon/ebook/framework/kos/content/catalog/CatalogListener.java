package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentChangeEvent;

/**
 * Receives sync start and per-item change notices from the catalog.
 */
public interface CatalogListener {

    /**
     * Called when sync is started.
     */
    public void onSyncStarted();

    /**
     * Called when item is changed.
     *
     * @param change
     */
    public void onItemChanged(ContentChangeEvent change);

}
