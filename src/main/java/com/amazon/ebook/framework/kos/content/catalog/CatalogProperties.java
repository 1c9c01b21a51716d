package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentKeys;

/**
 * The item properties the catalog caches: the basic attributes every item has.
 */
public final class CatalogProperties {

    private CatalogProperties() {
    }

    /**
     * A linear search over the basic attributes, compared with equals.
     */
    public static boolean isCatalogProperty(Object key) {
        // An element's equals decides a match, so keys of another class can still match.
        for (int i = 0; i < ContentKeys.BASIC_ATTRIBUTES.length; i++) {
            if (ContentKeys.BASIC_ATTRIBUTES[i].equals(key)) return true;
        }
        return false;
    }
}
