package com.amazon.ebook.framework.kos.content.catalog;

/**
 * What the content catalog tells of a volume's items: where they live and how much is cached.
 */
public interface CatalogContent {

    /** @return true when the volume's items are on the device */
    boolean isLocal(CatalogVolume volume);

    /** @return true when the volume's items are kept in step with the store */
    boolean isSynced(CatalogVolume volume);

    /** @return true when the volume's items came with the device */
    boolean isPreloaded(CatalogVolume volume);

    /** @return the default cache size of an item, in bytes */
    int getDefaultCacheSize();
}
