package com.amazon.ebook.framework.kos.content.catalog;

import java.util.List;

/**
 * The groups of catalog items (periodical issues of one title...) and the purge policy: items
 * older than the threshold are purged, checked every purge interval.
 */
public interface CatalogItemGroupManager {

    /** The groups, each a CatalogGroup. */
    List getGroups();

    /** The age (ms) after which a purgeable item expires. */
    long getPurgeThreshold();

    /** How often (ms) expired items are purged. */
    long getPurgeInterval();
}
