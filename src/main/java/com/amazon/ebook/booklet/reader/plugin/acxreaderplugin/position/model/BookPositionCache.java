/*
 * Persists one book's navigation callbacks in the book's rare-update state as a single
 * CallbackListStore kept under cacheKey, and serves reads, adds and removals against that stored
 * list. The same object is the DataStoreFactory that rebuilds the list on load: createObject
 * records the book and returns an empty store for readFrom to fill, and getObjectReferences offers
 * a nested factory for the BookPositionStore objects the list writes for positional callbacks. A
 * null book, low memory, or a missing SDK or booklet sets disabled, after which every method
 * returns at once and getCallbacks yields an empty list.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.apps.util.MemoryUtil;
import com.amazon.kindle.booklet.AbstractBooklet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * Stores the registered navigation callbacks of a book in the book's rare
 * update state.
 */
public class BookPositionCache implements RegisteredPositionCache, DataStoreFactory
{
    private final ReaderSDK readerSdk;
    /**
     * Serves both as the store name this factory reports and as the key the list is fetched under,
     * so saving and loading meet under one name; GotoCallbackHandler passes acxGotoCallbacks.
     */
    private final String cacheKey;
    /**
     * Nested factories handed out by getObjectReferences, keyed by store name; the constructor
     * puts one entry, for BookPositionStore.
     */
    private final HashMap dataStores = new HashMap();
    private final boolean disabled;
    
    /**
     * Not final because createObject replaces it with the book the data store passes in.
     */
    private Book book;
    

    private static final Logger LOG = PluginFactory.getLogger();

    private static final LogEvent BAD_RARE_SIDECAR = new LogEvent(
            "BadRareSidecar", new String[] { "bookId" });

    public BookPositionCache(final ReaderSDK readerSdk, Book book, String cacheKey)
    {
        this.readerSdk = readerSdk;
        this.book = book;
        this.cacheKey = cacheKey;
        // The key and the store name equal BookPositionStore.getFactoryName, which is what ties
        // written position objects back to this factory; it returns a store with no position for
        // readFrom to fill.
        dataStores.put("acxBookPosition", new DataStoreFactory() {
            private static final String STORE_NAME = "acxBookPosition";

            public String getStoreName()
            {
                return STORE_NAME;
            }

            public DataStoreObject createObject(Object instance)
            {
                return new BookPositionStore(readerSdk);
            }

            public HashMap getObjectReferences()
            {
                return null;
            }
            
            public void setObjectReferences(HashMap objectReferences)
            {
            }
        });
        // A null book disables the cache, so no method reaches book.getRareState.
        if ( this.book == null )
        {
    		disabled = true;
        }
        else
        {
            if ( readerSdk != null && readerSdk.getBooklet() != null)
            {
        		// The booklet is cast to AbstractBooklet to reach its context for the low-memory
        		// check; the answer is fixed at construction and not rechecked later.
        		disabled = MemoryUtil.isLowMemory(((AbstractBooklet) readerSdk.getBooklet()).getBookletContext());
        		if ( disabled )
        		{
        			LOG.info("Low memory detected, position cache will not be used");
        		}
            }
            else
            {
            	LOG.info("readerSDK is null or active book is null which means we're in a bad state");
           		disabled = true;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.
     * RegisteredPosition
     * Cache#addAllCallbacks(java.util.Collection)
     */
    public void addAllCallbacks(Collection callbacks)
    {
        if ( disabled )
        {
        	return;
        }
        com.amazon.ebook.booklet.reader.sdk.content.util.State r = getRareUpdateState();
        if (r != null)
        {
            // The new store copies callbacks into its own list and starts dirty.
            r.putObject(new CallbackListStore(this, this.readerSdk, callbacks));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.
     * RegisteredPosition
     * Cache#addCallback(com.amazon.ebook.booklet.reader
     * .plugin.acxreaderplugin.position.model.NavigationCallbackInfo)
     */
    public void addCallback(NavigationCallbackInfo callback)
    {
        if ( disabled )
        {
        	return;
        }
        // When no list is stored yet, the first callback creates one holding just that callback;
        // later calls add to the existing list, which keeps one entry per equal callback and
        // replaces it only if its enabled state differs.
        CallbackListStore cache = getStoreForBook(book);
        if (cache == null)
        {
            addAllCallbacks(Collections.singleton(callback));
        }
        else
        {
            cache.addCallback(callback);
        }
    }
    
    public void removeCallback(NavigationCallbackInfo callback)
    {
    	if ( disabled )
    	{
    		return;
    	}
        CallbackListStore cache = getStoreForBook(book);
        // No stored list means there is nothing to remove.
        if ( cache == null )
        {
        	return;
        }
        cache.removeCallback(callback);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.
     * RegisteredPosition Cache#clearCallbacks()
     */
    public void clearCallbacks()
    {
    	if ( disabled )
    	{
    		return;
    	}
        CallbackListStore cache = getStoreForBook(book);
        if ( cache == null )
        {
        	return;
        }
        cache.clearCallbacks();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.
     * RegisteredPosition Cache#getCallbacks()
     */
    public Collection getCallbacks()
    {
    	if ( disabled )
    	{
    		// Never null, so callers can iterate the result directly.
    		return Collections.EMPTY_LIST;
    	}
        CallbackListStore cache = getStoreForBook(book);

        if (cache == null)
        {
        	if ( Logger.isDebugEnabled() )
        	{
                LOG.debug("Did not find any cached locations for book "
                        + book.getId());
        	}

            return Collections.EMPTY_LIST;
        }
        else
        {
            // Returns the store's own list, not a copy, so later changes to the store show through
            // it.
            return cache.getCallbacks();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.
     * RegisteredPosition
     * Cache#removeCallbacksForAcx(java.lang.String)
     */
    public void removeCallbacksForAcx(String acxId)
    {
    	if ( disabled )
    	{
    		return;
    	}
        CallbackListStore cache = getStoreForBook(book);
        if ( cache == null )
        {
        	return;
        }
        cache.removeCallbacksForAcx(acxId);
    }

    private CallbackListStore getStoreForBook(Book book)
    {
        com.amazon.ebook.booklet.reader.sdk.content.util.State r = getRareUpdateState();
        if (r != null)
        {
            // Whatever is kept under cacheKey is cast to CallbackListStore; anything else there
            // throws ClassCastException.
            return (CallbackListStore) r
                    .getObject(cacheKey);
        }
        else
        {
            return null;
        }
    }

    /**
     * Tries twice; if both attempts throw InvalidSideCarFileException, the error is logged and null
     * is returned, which callers treat as no stored callbacks.
     */
    private com.amazon.ebook.booklet.reader.sdk.content.util.State getRareUpdateState()
    {
        int attempts = 0;
        while (attempts < 2)
        {
            try
            {
                com.amazon.ebook.booklet.reader.sdk.content.util.State r = book
                        .getRareState();
                return r;
            }
            catch (com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException exception)
            {
                // Only InvalidSideCarFileException is retried; any other exception reaches the
                // caller.
                attempts++;
                continue;
            }
        }
        
        LOG.errorEvent(BAD_RARE_SIDECAR, new String[] {book.getId()},
                "Failed to get rare update state");
        return null;
    }

    public DataStoreObject createObject(Object instance)
    {
    	// Called when the data store loads this list; remembers the book passed in, so later
    	// lookups read that book's state, and returns a store whose list stays null until readFrom
    	// replaces it.
    	this.book = (Book)instance;
        return new CallbackListStore(this, readerSdk);
    }

    public String getStoreName()
    {
        return cacheKey;
    }

    public HashMap getObjectReferences()
    {
        // Returns the live map built in the constructor.
        return dataStores;
    }

    public void setObjectReferences(HashMap objectReferences)
    {
    }

    /**
     * Shared so BookPositionStore logs its deserialisation failures through this logger.
     */
    static Logger getLogger()
    {
        return LOG;
    }

}
