/*
 * Presents the items held in a CatalogProvider's storage through the Catalog interface. The
 * adapter keeps no item list of its own, so each listing call reads the provider's storage again.
 * The content-catalog methods at the end forward to the Catalog methods above them, so list() and
 * listWithDisabled() return the same result as getItems().
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.Item;
import com.amazon.ebook.framework.kos.content.catalog.Catalog;

import java.net.URI;
import java.util.List;

/**
 * Bridges the catalog interface to the items of a CatalogProvider.
 */
public class CatalogAdapter implements Catalog {

	/**
	 * Set once by the constructor, and used on every getItems() call.
	 */
	CatalogProvider source;

	CatalogAdapter( CatalogProvider aSource ) {
		source = aSource;
	}

	public void addItemUri(URI aUri) {
	}

	public Item getItemByAsin(String aAsin) {
		return null;
	}

	public Item getItemByUri(URI aUri) {
		return null;
	}

	public List getItems() {
		// The provider's storage must be a CatalogStorage, or this cast throws ClassCastException.
		return ((CatalogStorage)source.getStorage()).getItems();
	}

	public void refresh() {
	}

	public void removeItemUri(URI aUri) {
	}

	// The catalog members, as the content catalog asks them.
	public List list() { return getItems(); }

	public List listWithDisabled(boolean forceEnabled) { return getItems(); }

	public void requestRescan() { refresh(); }

	public ContentItem getCatalogItem(URI uri) { return getItemByUri(uri); }

	public ContentItem getCatalogItemByHash(String hash) { return getItemByAsin(hash); }
}
