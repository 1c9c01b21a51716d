package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.util.log.Logger;

import java.util.Iterator;

/**
 * Loads the content catalog once at startup, so that the first listing does not wait for the
 * scan of the catalogs.
 */
public class CatalogImpl {

    /**
     * Logging uses a fixed "CatalogImpl" tag.
     */
    private static final Logger log = Logger.getInstance("CatalogImpl");

    private static CatalogImpl instance = null;

    /**
     * Volatile so other threads see the latest count without locking; -1 means no load has
     * finished yet.
     */
    private volatile int itemCount = -1;

    /** @return the one loader */
    public static synchronized CatalogImpl getInstance() {
        // The method is synchronized, so two first calls racing still create only one loader.
        if (instance == null) {
            instance = new CatalogImpl();
        }
        return instance;
    }

    /**
     * Starts the first scan of every catalog and walks the items found so far.
     */
    public void load() {
        ContentCatalog catalog = ContentCatalog.getInstance();
        // Called before the catalog exists: the last count stays as it was.
        if (catalog == null) {
            log.warn("no content catalog to load");
            return;
        }
        // Rescans first, so the count that follows reflects the new scan as far as it got.
        catalog.invalidateAllItems();
        int count = 0;
        // The loop advances in its update clause; items are counted, never used.
        for (Iterator i = catalog.catalogItemIterator(); i.hasNext(); i.next()) {
            count++;
        }
        // Set once, after the walk, so readers never see a partial count.
        itemCount = count;
        // The check skips building the message when debug logging is off.
        if (Logger.isDebugEnabled()) {
            log.debug("catalog loaded, items: " + count);
        }
    }

    /** @return the number of items found by the last load, -1 before */
    public int getItemCount() {
        return itemCount;
    }
}
