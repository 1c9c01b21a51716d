/*
 * Exposes the index view provider's most recent menu action as a ReaderAction service; the
 * provider passed to the constructor is the only source of that value. Each call to
 * getReaderAction reads it fresh from the provider.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview;

import com.amazon.ebook.booklet.reader.sdk.ui.IndexViewReaderActionService;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

/**
 * Concrete implementation of IndexViewReaderActionService 
 *
 */
public class IndexViewReaderActionServiceImpl extends AbstractSimpleService implements
        IndexViewReaderActionService
{
    // Log instance for this class
    private static final Log LOG = Log.getLogger(IndexViewReaderActionServiceImpl.class.getSimpleName());

    /**
     * Shared with the provider's owner; no value is cached here, so callers always see the
     * provider's current last menu action.
     */
    IndexViewProvider provider;

    public IndexViewReaderActionServiceImpl ( IndexViewProvider provider ) {
        this.provider = provider;
    }    

    /**
     * @return the last seen ReaderAction that we are aware of
     */
    @Override
    public ReaderAction getReaderAction() {
        if ( Log.isDebugEnabled() ) {
            LOG.debug( "READERACTION - getReaderAction() for Go to Index Feature ref = " + this.provider.getLastMenuAction() );
        }
        // Queries the provider again instead of reusing the logged value.
        return this.provider.getLastMenuAction();
    }
    @Override
    protected void dependenciesSatisfied()
    {
        // Registers this instance under the interface type, so lookups by
        // IndexViewReaderActionService resolve to it.
        this.registerAs(IndexViewReaderActionService.class);
        if ( Log.isDebugEnabled() ) {
            LOG.debug( "READERACTION - IndexView Plugin is loaded and IndexViewReaderActionService is available to invoke Feature" );
        }
    }    
}
