/*
 * Exposes the owner's secondary catalog as a Catalog: every listing method returns that catalog's
 * book list, lookups by URI or key return null, and refresh and the add and remove notifications
 * do nothing.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.catalog.Catalog;

import java.net.URI;
import java.util.List;

public class UdlCatalogAdapter implements Catalog {
    public void onBookRemoved( URI o ) {
    }

    /**
     * Set by the constructor and read on each listing call.
     */
    ContentCatalogImpl owner;
    
    UdlCatalogAdapter( ContentCatalogImpl owner ) {
        this.owner = owner;
    }

    public void refresh() {
    }

    public ContentItem findBook( URI o ) {
        return null;
    }

    public List getAllBooks() {
        // The cast needs the secondary catalog to be a SecondaryCatalog, or a ClassCastException
        // is thrown; the list is fetched anew on each call.
        return ((SecondaryCatalog)owner.getSecondaryCatalog()).getBookList();
    }

    /**
     * The isAllBooks flag is ignored.
     */
    public List getBooks( boolean isAllBooks ) {
        return getAllBooks();               
    }

    public void onBookAdded( URI o ) {
    }

    public ContentItem findBookByKey( String o ) {
        return null;
    }

    // The catalog members, as the content catalog asks them.
    public List list() { return getAllBooks(); }

    /**
     * The forceEnabled flag is ignored; the result is the same list as getAllBooks.
     */
    public List listWithDisabled(boolean forceEnabled) { return getAllBooks(); }

    public void requestRescan() { refresh(); }

    public ContentItem getCatalogItem(URI uri) { return findBook(uri); }

    public ContentItem getCatalogItemByHash(String hash) { return findBookByKey(hash); }
}
