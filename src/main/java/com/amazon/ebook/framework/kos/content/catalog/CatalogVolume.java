package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;
import java.util.List;

/**
 * A part of the content catalog kept under one path prefix (a folder of the user storage): its
 * items, found by URI or path hash; it can be disabled, and rescanned when its files change.
 */
public interface CatalogVolume extends Catalog {

    /** Whether the URI lies under this volume's prefix. */
    boolean isPrefix(URI prefixUri);

    void enable();

    /**
     * After this, list leaves out the items, but listWithDisabled(true) still gives them.
     */
    void disable();

    void requestRescan();

    /** The items of the volume. */
    List list();

    /**
     * When forceEnabled is set, the items come back even while the volume is disabled.
     */
    List listWithDisabled(boolean forceEnabled);

    /**
     * addPath and removePath take URIs under this volume's prefix; see isPrefix.
     */
    void addPath(URI uri);

    void removePath(URI uri);

    ContentItem getCatalogItem(URI uri);

    ContentItem getCatalogItemByHash(String hash);
}
