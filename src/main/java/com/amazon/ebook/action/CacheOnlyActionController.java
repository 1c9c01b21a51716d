package com.amazon.ebook.action;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.xyml.instructions.XymlInstructions;

/**
 * tracks loading from the xyml cache directly
 */
public class CacheOnlyActionController extends NoHistoryAction
{
    // singleton instance, lazy initialized
    private static CacheOnlyActionController instance;

    /**
     * Create the cached view action controller.
     */
    private CacheOnlyActionController(StoreBooklet booklet, ActionHandler ah)
    {
        super(booklet, ah);
    }

    /**
     * Only the first call builds the instance; the arguments passed on later calls are ignored.
     */
    public static synchronized CacheOnlyActionController getInstance(StoreBooklet booklet, ActionHandler ah)
    {
        if (instance == null)
        {
            instance = new CacheOnlyActionController(booklet, ah);
        }
        return instance;
    }

    /**
     * Loads only from the cache.
     * @see com.amazon.ebook.action.BookletAction#loadInstructions(java.lang.String)
     */
    protected XymlInstructions loadInstructions(String key)
    {
        // Overrides the loader so changePage on this controller resolves from the cache path given
        // by loadFromCache.
        return loadFromCache(key, false);
    }

}
