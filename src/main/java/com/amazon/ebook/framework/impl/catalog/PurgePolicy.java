package com.amazon.ebook.framework.impl.catalog;

/**
 * How many recyclable items are kept before older ones may be purged.
 */
final class PurgePolicy {

    /** Recyclable items kept before the oldest may be purged. */
    static final int KEEP_LIMIT = 10;

    /**
     * This class holds only constants and is never instantiated.
     */
    private PurgePolicy() {
    }
}
