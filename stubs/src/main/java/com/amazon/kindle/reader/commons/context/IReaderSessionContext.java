// Stand-in for the device's reader commons API: what a reading session knows about the open book.
package com.amazon.kindle.reader.commons.context;

import com.amazon.kindle.content.catalog.CatalogEntry;

public interface IReaderSessionContext {
    /** The catalog entry of the book being read, or null when no book is open. */
    CatalogEntry getCatalogEntry();
}
