package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc.ReaderEventPayload;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.Acx;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.CloseBookHandler;
import com.amazon.ebook.booklet.reader.sdk.event.OpenBookHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.Collection;
import java.util.Iterator;

/**
 * Abstract class for the business logic that launches ACXs from registered
 * navigation callbacks. The subclasses decide which reader events trigger a launch.
 */
abstract class AbstractPositionHandler implements OpenBookHandler, CloseBookHandler
{
    private static final Logger LOG = PluginFactory.getLogger();

    private static final LogEvent moreThanOneAcxEvent = new LogEvent(
            "MoreThanOneAcxTriggered", new String[] { "acxIds" });

    protected final CallbackStore callbackStore;
    protected final ReaderSDK readerSdk;
    private final AcxViewFactoryProxy viewFactory;
    /**
     * Used both to look up the ACX before launching and to check user registration.
     */
    private final AcxManager acxLauncher;

    // True between the open book and close book events; before that the
    // position cache has not been created yet.
    private boolean bookOpen = false;
    /**
     * Null whenever bookOpen is false; each mutator checks bookOpen before touching it.
     */
    protected RegisteredPositionCache positionCache;

    /**
     * Initializes the handler with a store of registered callbacks. After
     * this object is constructed, it will receive an onBookOpened(Book, boolean)
     * call.
     */
    AbstractPositionHandler(ReaderSDK readerSdk,
            AcxViewFactoryProxy viewFactory, AcxManager acxLauncher, CallbackStore callbackStore)
    {
        this.readerSdk = readerSdk;
        this.viewFactory = viewFactory;
        this.acxLauncher = acxLauncher;
        this.callbackStore = callbackStore;
    }

    /**
     * Handle the book opened event. Creates the position cache for the book and
     * loads its cached callbacks into the store.
     */
    public synchronized void onBookOpened(Book book, boolean initialOpen)
    {
        // Set before the cache is created so the addCallback calls below are not skipped by the
        // bookOpen check.
        this.bookOpen = true;
        this.positionCache = createPositionCache(book);
        Collection initialCbs = positionCache.getCallbacks();
        if (initialCbs != null)
        {
            for (Iterator iter = initialCbs.iterator(); iter.hasNext();)
            {
                NavigationCallbackInfo cb = (NavigationCallbackInfo) iter.next();
                // Goes through addCallback, so each cached callback is also written back to the
                // position cache; that cache ignores duplicates, so reloading does not grow it.
                addCallback(cb);
            }
        }
    }

    /**
     * Create a position cache for a book. This method is called when the book is opened.
     * @param book
     *            book being opened.
     * @return a cache that is not null.
     */
    public abstract RegisteredPositionCache createPositionCache(Book book);
    
    /**
     * Empty the store and the cache.
     */
    public synchronized void flushPositions()
    {
        // Before open or after close there is no cache, so this does nothing rather than throwing.
        if (bookOpen)
        {
            positionCache.clearCallbacks();
            callbackStore.clear();
        }
    }

    /**
     * Remove callbacks associated with the ACX.
     * @param acxId
     *            ACX whose callbacks should be removed.
     */
    public synchronized void removeCallbacksForAcx(String acxId)
    {
        if (bookOpen)
        {
            positionCache.removeCallbacksForAcx(acxId);
            callbackStore.removeCallbacksForAcx(acxId);
        }
    }

    /**
     * Adds a callback immediately. The callback is also stored in the position cache so it
     * can be reloaded later when the book is opened again.
     * @param info
     *            information about the callback.
     */
    public synchronized void addCallback(NavigationCallbackInfo info)
    {
        if (bookOpen)
        {
            positionCache.addCallback(info);
            callbackStore.addCallback(info);
        }
    }

    /**
     * Registers an ACX's callbacks: each item that already is a callback is added (addCallback).
     * Handlers whose items are bare positions override this to wrap them.
     */
    protected void registerPositions(String acxId, Collection positions)
    {
        for (Iterator it = positions.iterator(); it.hasNext();)
        {
            Object item = it.next();
            if (item instanceof NavigationCallbackInfo)
            {
                addCallback((NavigationCallbackInfo) item);
            }
        }
    }

    /**
     * Handle the book closed event.
     */
    public synchronized void onBookClosed(Book book, boolean arg1)
    {
        // Only the in-memory store is cleared; the position cache keeps its callbacks so they can
        // be reloaded on the next open.
        callbackStore.clear();
        positionCache = null;
        bookOpen = false;
    }

    /**
     * Returns true only when an ACX was actually opened. With several callbacks only the first in
     * iteration order is used; a missing ACX, or one needing registration while the user is
     * unregistered, gives false without trying the others.
     */
    protected boolean launchFirstCallback(Collection callbacks)
    {
        if (callbacks == null || callbacks.size() == 0)
        {
            return false;
        }
        else if (callbacks.size() > 1)
        {
            LOG.warnEvent(moreThanOneAcxEvent,
                    new String[] { callbacks.toString() },
                    "One the first one will be launched");
        }
       //get the first event payload and launch the acx 
       NavigationCallbackInfo info = (NavigationCallbackInfo) callbacks.iterator().next();
       
       Acx acx = acxLauncher.getAcx(info.getAcxId());
       if ( acx == null)
       {
           LOG.errorEvent(PluginFactory.ACX_NOT_FOUND,
                   new String[] { info.getAcxId() },
                   "Registered ACX doesn't seem to exist anymore");
           return false;
       }
       else
       {
           if ( acx.requiresRegistration() == true )
           {
               if ( acxLauncher.isUserRegistered() == false )
               {
                   if ( Logger.isDebugEnabled() )
                   {
                       LOG.debug("Not launching ACX because user is unregistered");
                   }
                   return false;
               }
           }
       }
        launchAcx(info);
        return true;
    }

    protected void launchAcx(NavigationCallbackInfo info)
    {
        ReaderEventPayload payload = buildLaunchRequest(info);
        
        viewFactory.openView(info.getAcxId(), payload, null, null);
    }

    protected abstract ReaderEventPayload buildLaunchRequest(NavigationCallbackInfo info);
    
    /**
     * Both viewports must be non-null; equal start and end positions count as the same viewport.
     */
    protected boolean sameViewport(Viewport one, Viewport other)
    {
        return one.getStart().equals(other.getStart()) && one.getEnd().equals(other.getEnd());
    }
}
