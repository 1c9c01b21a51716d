/*
 * Declares a source of content items that keeps a list of source URIs, which can be added, removed
 * and rescanned, and finds items by URI or name.
 */
package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;
import java.util.List;

public interface ContentSource {

    public List getSources();

    public List listSources(boolean readable);

    public void addSource(URI uriStr);

    public void removeSource(URI uriStr);

    public void rescan();

    public ContentItem findByUri(URI uri);

    public ContentItem findByName(String name);
}
