package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;

/**
 * Volume catalog whose rescan requests are ignored.
 */
public class StaticRefreshCatalog extends PrefixFreeVolume {

    StaticRefreshCatalog(ScreenSource source, String path) {
        super(source, path);
    }

    /**
     * Does nothing.
     */
    public void requestRescan() {

    }
}
