/*
 * Supplies the reader session with the catalog entry for the book open in the reader SDK, caching
 * a single entry and rebuilding it through the catalog service when the open book's ASIN no longer
 * matches the cached entry's CDE key; getCatalogEntry is synchronized so concurrent callers share
 * that one cache.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.restricted.runtime.Framework;

public class ReaderSessionContext implements IReaderSessionContext 
{
    private CatalogEntry cachedCatalogEntry;
    
    private ReaderSDK readerSdk;
    
    /**
     * Create a new Reader Session Context. 
     * 
     * @param readerSdk Reader SDK instance.
     */
    public ReaderSessionContext(ReaderSDK readerSdk)
    {
        this.readerSdk = readerSdk;
    }
    
    @Override
    synchronized public CatalogEntry getCatalogEntry()
    {
        // With no open book this returns null and leaves the cached entry untouched.
        if ( readerSdk.getCurrentBook() == null )
        {
            return null;
        }
        
        // The cached entry is reused only while the book's ASIN equals its CDE key; opening
        // another book forces a fresh lookup by that book's path.
        if ( this.cachedCatalogEntry == null || 
             !readerSdk.getCurrentBook().getMetadata().getASIN().equals(
                 this.cachedCatalogEntry.getCdeKey() ) )
        {
            CatalogService service = Framework.getService( CatalogService.class );
            this.cachedCatalogEntry = CatalogEntryFactory.createCatalogEntry( 
                service, readerSdk.getCurrentBook().getPath() );
        }
        
        return this.cachedCatalogEntry;
    }
}
