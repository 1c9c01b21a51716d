/*
 * Keeps one handler collection per reader event type and calls the handlers in that collection one
 * after another on the posting thread. setEventHandler and removeEventHandler put a handler into,
 * or take it out of, the collections that match the interfaces it implements, while the typed add
 * and remove methods touch a single collection. Most post methods share one flag: it is cleared
 * before each callback, a handler may set it through setConditionForRemoveHandler, and the
 * handlers that set it are removed together after the loop. The short fire, notify and dispatch
 * methods near the end forward to the matching post method.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorAdvanced;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorClosed;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorEvent;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorReady;
import com.amazon.ebook.booklet.reader.sdk.IEventManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.CloseJITTHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ContentSearchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.CreateBookmarkEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DefaultDictionaryChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DictionariesUpdatedHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DownloadEnqueuedEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.EndActionsCloseEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEvent;
import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.IteratorEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.LegacyDownloadsMetricsHandler;
import com.amazon.ebook.booklet.reader.sdk.event.LowDiskMemoryHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PageDrawnHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PanHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PostErrorHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PostProcessDownloadHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreRenderHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderStateHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderSyncHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingStartHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SaveStateHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SearchItemSelectedEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SelectionDialogCardShownHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ShownBookListenerComparator;
import com.amazon.ebook.booklet.reader.sdk.event.ShownChromeHandler;
import com.amazon.ebook.booklet.reader.sdk.event.StartActionsCloseEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SyncEvent;
import com.amazon.ebook.booklet.reader.sdk.event.SystemAnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ZoomHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.reader.commons.events.BEVEventHandler;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.DrawOverrideHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.events.RenderCompleteHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.events.XrayEventHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventManager implements IEventManager
{
    /* Private static instance of the Log object for the class. */
    private static final Log LOG = Log.getLogger("EventManager");

    /* Local static instance of the LogMessage. Used by errorWithContext() calls. */
    private static final LogMessage listenerLogMessage = new LogMessage(EventManager.class.getSimpleName(), new String[] {"listener"});

    /* Set of registered CloseBook listeners. */
    protected Set closeBookHandlers;

    /* Set of notifiable NextPageChange handlers */
    protected Set nextPageHandlers;

    /* Set of notifiable PreviousPageChange listeners. */
    protected Set previousPageHandlers;

    // Reference to main readerSdk class
    private final ReaderSDK readerSdk;

    /* Set of iterator event handlers */
    protected final Set<IteratorEventHandler> iteratorEventHandlers;

    /* Set of notifiable GoToPosition listeners. */
    protected Set gotoPositionHandlers;
    
    /* Set of notifiable GoToPositionComplete listeners. */
    protected Set gotoPositionCompleteHandlers;
    
    /* Set of notifyable PreRenderChange listeners. */
    protected Set preRenderHandlers;

    /* Set of notifyable render event listeners. */
    protected Set<RenderCompleteHandler> renderCompleteHandlers;

   /* Set of notifyable render event listeners. */
    protected Set renderingStartHandlers;

    /* Set of listeners for Pan Events */
    protected Set panHandlers;

    /* Set of listeners for Zoom Events */
    protected Set zoomHandlers;

    /* Set of listeners for State Events */
    protected Set readerStateHandlers;
    
    /* Set of listeners for Global State Events */
    protected Set readerGlobalStateHandlers;

    /* Set of wrapper listeners for annotation related events */
    protected Set annotationEventHandlers;

    /* Set of wrapper listeners that are notified when the default dictionary is changed in EBR */
    protected Set defaultDictionaryChangeHandlers;

    /* Set of wrapper listeners that are notified when a search is performed in EBR */
    protected Set contentSearchHandlers;

    /* set of handlers that listen to downloads */
    protected Set downloadEnqueuedHandlers;

    /*Handlers that get notified when download compeltes*/
    protected Set postProcessDownloadHandlers;

    /* set of handlers that listen for exceptions */
    protected Set postErrorHandlers;

    /* set of handlers that listen dictionaries updates*/
    protected Set dictionariesUpdatedHandlers;

    /*Set of handlers that listen to save state*/
    protected List saveStateHandlers;

    /* Set of notifyable navigation event listeners. */
    protected Set navigationHandlers;

    /*Handlers that get notified when a contextswitch occurs.*/
    protected Set contextSwitchHandlers;

    /*Handlers that get notified when the booklet is on low disk memory*/
    protected Set lowDiskMemoryHandlers;

    /**
     * Holds SystemAnnotationEventHandler instances; both postAnnotationsImportedEvent and
     * postAnnotationsLoadedEvent deliver onAnnotationsImported to them, so a handler here cannot
     * tell the two posts apart.
     */
    protected Set systemAnnotationEventHandlers;

    /*Handlers that get notified after the user selects an item from the search results*/
    protected Set searchItemSelectedHandlers;

    /*Handlers that get notified for various reading events in the booklet*/
    protected Set readingEventHandlers;

    /*Concurrent set of handlers subscribed to OpenBookEvent*/
    protected List<OpenBookHandler> openBookHandlers;

    /*Concurrent set of handlers subscribed to ShownBookEvent*/
    protected List shownBookHandlers;

    /*Concurrent set of handlers subscribed to ShownChromeEvent*/
    protected List shownChromeHandlers;

    /*Handlers that get notified when the booklet draws a new page and its contents into the window*/
    protected Set pageDrawnHandlers;

    /*Handlers that get notified when the booklet starts completely*/
    protected Set readerBookletStartingHandlers;

    /*Handlers that get notified when the selection dialog card is shown.*/
    protected Set selectionDialogCardShownHandlers;

    // message handler for legacy downloads metrics
    protected Set legacyDownloadsMetricsHandlers;

    /*Handlers that get notified when JITT is closed.*/
    protected Set<CloseJITTHandler> closeJITTHandlers;

    /*Handlers that get notified when the font changes.*/
    protected Set fontChangeEventHandlers;

    /*Handlers that get notified when a Bookmark is created.*/
    protected List createBookmarkHandlers;

    /*Handlers that get notified when a Fixed format page turn is initiated.*/
    protected List<FixedFormatPageUpdateEventHandler> fixedFormatPageUpdateHandlers;
    
    /** Handler that listens to the start actions close event */
    protected List<StartActionsCloseEventHandler> startActionsCloseHandlers;

    /** Handler that listens to the end actions close event */
    protected List<EndActionsCloseEventHandler> endActionsCloseHandlers;

    /** Handler that listens to the sync event */
    protected List<ReaderSyncHandler> readerSyncHandlers;
    
    /** Handler that listens to the book complete event */
    protected List<BookCompleteHandler>	bookCompleteHandlers;
    
    /* Handlers that will be notified of BEV events. */
    protected final Set<BEVEventHandler> bevEventHandlers;

    /* Handlers that will be notified of draw override events. */
    protected final Set<DrawOverrideHandler> drawOverrideHandlers;

    /** Handlers that will be notified of Xray events */
    protected final Set<XrayEventHandler> xrayEventHandlers;
    
    /*Denotes whether the handler currently being notified should be removed from its handler set.
     * It is reset before every handler invocation and read after it.*/
    private AtomicBoolean removeRequested;

    /**
     * Constructor
     */
    public EventManager(final ReaderSDK readerSdk)
    {
        // Most collections are CopyOnWriteArraySets. Their iterators walk a snapshot taken when
        // the iterator is made, so a handler that adds or removes handlers during a callback does
        // not disturb the running loop. Equal handlers are also stored only once, so set-backed
        // registration needs no duplicate check.
        closeBookHandlers = new CopyOnWriteArraySet();

        nextPageHandlers = new CopyOnWriteArraySet();

        previousPageHandlers = new CopyOnWriteArraySet();
        
        gotoPositionHandlers = new CopyOnWriteArraySet();

        gotoPositionCompleteHandlers = new CopyOnWriteArraySet();

        renderCompleteHandlers = new CopyOnWriteArraySet();

        // This final set is the only collection postIteratorEvent walks, and its handlers never
        // take part in the removal flag protocol.
        iteratorEventHandlers = new CopyOnWriteArraySet();

        renderingStartHandlers = new CopyOnWriteArraySet();

        preRenderHandlers = new CopyOnWriteArraySet();

        panHandlers = new CopyOnWriteArraySet();

        zoomHandlers = new CopyOnWriteArraySet();

        readerStateHandlers = new CopyOnWriteArraySet();

        readerGlobalStateHandlers = new CopyOnWriteArraySet();

        defaultDictionaryChangeHandlers = new CopyOnWriteArraySet();

        contentSearchHandlers = new CopyOnWriteArraySet();

        annotationEventHandlers = new CopyOnWriteArraySet();

        downloadEnqueuedHandlers = new CopyOnWriteArraySet();

        postProcessDownloadHandlers = new CopyOnWriteArraySet();

        postErrorHandlers = new CopyOnWriteArraySet();

        dictionariesUpdatedHandlers = new CopyOnWriteArraySet();

        navigationHandlers = new CopyOnWriteArraySet();

        contextSwitchHandlers = new CopyOnWriteArraySet();

        lowDiskMemoryHandlers = new CopyOnWriteArraySet();

        systemAnnotationEventHandlers = new CopyOnWriteArraySet();

        searchItemSelectedHandlers = new CopyOnWriteArraySet();

        readingEventHandlers = new CopyOnWriteArraySet();

        pageDrawnHandlers = new CopyOnWriteArraySet();

        readerBookletStartingHandlers = new CopyOnWriteArraySet();

        selectionDialogCardShownHandlers = new CopyOnWriteArraySet();

        legacyDownloadsMetricsHandlers = new CopyOnWriteArraySet();
        
        // JITT-specific 
        startActionsCloseHandlers = Collections.synchronizedList(new ArrayList<StartActionsCloseEventHandler>());
        // These two lists and the other ArrayLists wrapped by Collections.synchronizedList keep
        // registration order and accept duplicates. Each single call on them is locked, but a walk
        // over the whole list is not. For that reason several post methods copy a list inside
        // synchronized before looping over it.
        endActionsCloseHandlers = Collections.synchronizedList(new ArrayList<EndActionsCloseEventHandler>());
        // Unlike the two lists just above it, this is a set, so registering the same handler twice
        // still makes postCloseJITTEvent call it once.
        closeJITTHandlers = new CopyOnWriteArraySet<CloseJITTHandler>();

        // Add font change event handlers
        fontChangeEventHandlers = new CopyOnWriteArraySet();

        // Create bookmark event handlers 
        createBookmarkHandlers = Collections.synchronizedList(new ArrayList());
        
        // Order matters in this list: both registration paths put a LastPageReadProvider at index
        // 0, so it is called before every handler already present when postOpenBookEvent runs.
        openBookHandlers = Collections.synchronizedList(new ArrayList<OpenBookHandler>());
        // After each insertion this list is sorted again with ShownBookListenerComparator, so its
        // order comes from that comparator and not from the order in which handlers registered.
        shownBookHandlers = Collections.synchronizedList(new ArrayList());
        // This list is never sorted. It has no duplicate check, and postShownChromeEvent walks a
        // copy of it in insertion order.
        shownChromeHandlers = Collections.synchronizedList(new ArrayList());

        // add save state event handlers
        saveStateHandlers = Collections.synchronizedList(new ArrayList());
        
        // Fixed format page turn handlers 
        fixedFormatPageUpdateHandlers = Collections.synchronizedList(new ArrayList<FixedFormatPageUpdateEventHandler>());
        
        // postSyncEvent walks this list and stops at the first handler that throws.
        readerSyncHandlers = Collections.synchronizedList(new ArrayList<ReaderSyncHandler>());
        // Every add, remove and post path takes this list's own monitor, and postBookCompleteEvent
        // holds that monitor for the whole dispatch.
        bookCompleteHandlers = Collections.synchronizedList(new ArrayList<BookCompleteHandler>());
        // The three final sets created here back the BEV, draw override and Xray post methods.
        // None of them is exposed through a typed add method, so only setEventHandler fills them.
        bevEventHandlers = new CopyOnWriteArraySet<BEVEventHandler>();
        drawOverrideHandlers = new CopyOnWriteArraySet<DrawOverrideHandler>();
        xrayEventHandlers = new CopyOnWriteArraySet<XrayEventHandler>();

        // readerSdk supplies three things. It gives the active context that the shown-book and
        // shown-chrome posts test, the ReaderUI whose current viewport goes to selection-dialog
        // and render-complete handlers, and the registry that holds menu inserters.
        this.readerSdk = readerSdk;
        // The flag starts false. Every post loop that uses it clears it again before it calls a
        // handler.
        this.removeRequested = new AtomicBoolean(false);
    }
    
    public int getNumberOfNextPageHandlers()
    {
        // This counts distinct handlers, because the set stores equal handlers once.
        // getNextPageListenerCount returns the same number.
        return nextPageHandlers.size();
    }

    public int getNumberOfPrevPageHandlers()
    {
        // This counts distinct handlers in the same way. getPreviousPageListenerCount returns the
        // same number.
        return previousPageHandlers.size();
    }

    /**
     * Called by a handler during an event callback to request its removal.
     */
    public void setConditionForRemoveHandler(boolean value)
    {
        // The flag only has an effect while a post method is calling this handler. The loop clears
        // it before the callback, and shouldRemoveHandler reads and clears it right after, so a
        // true set at any other moment is wiped before the next handler runs. One flag serves
        // every post method that uses it.
        this.removeRequested.set(value);
    }

    /**
     * Registers the handler for every handler type it implements.
     */
    public void setEventHandler(final EventHandler handler)
    {
        // A null handler is only logged. Every instanceof test below is false for null, so the
        // call registers nothing and returns normally.
        if (handler == null)
        {
            LOG.error("Null EventHandler");
        }

        // The contains check and the insertion run under the list's monitor. Two threads
        // registering the same handler therefore cannot both add it, and postOpenBookEvent cannot
        // copy the list halfway through an insertion.
        synchronized (openBookHandlers) 
        {
            if (handler instanceof OpenBookHandler && !openBookHandlers.contains(handler))
            {
                // For example, with [A, B] registered, adding a LastPageReadProvider P gives [P,
                // A, B]. A second provider Q would then give [Q, P, A, B], so the provider
                // registered last is called first.
                if (handler instanceof LastPageReadProvider) 
                {
                    // Add to the beginning of the list
                    openBookHandlers.add(0, (OpenBookHandler) handler);
                }
                else 
                {
                    openBookHandlers.add((OpenBookHandler) handler);
                }
            }
        }
        
        // The duplicate test runs before the lock is taken. The insertion and the sort then run
        // together under the lock, so postShownBookEvent, which copies under the same lock, never
        // sees an unsorted list.
        if (handler instanceof ShownBookHandler && !shownBookHandlers.contains(handler)) 
        {
            synchronized (shownBookHandlers) 
            {
                shownBookHandlers.add(handler);
                Collections.sort(shownBookHandlers, new ShownBookListenerComparator());
            }
        }
        
        // There is no contains check for this list, so registering the same handler twice leaves
        // two entries, and postShownChromeEvent then calls it twice.
        if (handler instanceof ShownChromeHandler) 
        {
            shownChromeHandlers.add(handler);
        }
        
        // From here on, the set-backed registrations rely on CopyOnWriteArraySet.add, which does
        // nothing when an equal handler is already present.
        if (handler instanceof CloseBookHandler)
        {
            closeBookHandlers.add(handler);
        }

        if (handler instanceof NextPageHandler)
        {
            nextPageHandlers.add(handler);
        }

        if (handler instanceof PreviousPageHandler)
        {
            previousPageHandlers.add(handler);
        }

        if (handler instanceof GotoPositionHandler)
        {
            gotoPositionHandlers.add(handler);
        }

        if (handler instanceof GotoPositionCompleteHandler)
        {
            gotoPositionCompleteHandlers.add(handler);
        }

        if (handler instanceof PreRenderHandler)
        {
            preRenderHandlers.add(handler);
        }

        // The typed collections (this one, the CloseJITT, iterator, BEV, draw override and Xray
        // sets, and the typed lists) take a cast. The raw sets take the handler as it is.
        if (handler instanceof RenderCompleteHandler)
        {
            renderCompleteHandlers.add((RenderCompleteHandler)handler);
        }

        if (handler instanceof RenderingStartHandler)
        {
            renderingStartHandlers.add(handler);
        }

        if (handler instanceof PanHandler)
        {
            panHandlers.add(handler);
        }

        if (handler instanceof ZoomHandler)
        {
            zoomHandlers.add(handler);
        }

        if (handler instanceof ReaderStateHandler) 
        {
            readerStateHandlers.add(handler);
        }
        
        if (handler instanceof ReaderGlobalStateHandler) 
        {
            readerGlobalStateHandlers.add(handler);
        }
        
        if (handler instanceof DefaultDictionaryChangeHandler) 
        {
            defaultDictionaryChangeHandlers.add(handler);
        }
        
        if (handler instanceof ContentSearchHandler) 
        {
            contentSearchHandlers.add(handler);
        }

        if (handler instanceof AnnotationEventHandler) 
        {
            annotationEventHandlers.add(handler);
        }

        if (handler instanceof DownloadEnqueuedEventHandler) 
        {
            downloadEnqueuedHandlers.add(handler);
        }
        
        if (handler instanceof PostProcessDownloadHandler) 
        {
            postProcessDownloadHandlers.add(handler);
        }
        
        if (handler instanceof PostErrorHandler) 
        {
            postErrorHandlers.add(handler);
        }
        
        if (handler instanceof DictionariesUpdatedHandler) 
        {
            dictionariesUpdatedHandlers.add(handler);
        }
        
        if (handler instanceof NavigationHandler) 
        {
            navigationHandlers.add(handler);
        }
        
        // createBookmarkHandlers is a list, so this contains check is what keeps a handler from
        // being added twice. The check and the add are two separately locked calls.
        if ((handler instanceof CreateBookmarkEventHandler) && (!createBookmarkHandlers.contains(handler))) 
        {
        	 createBookmarkHandlers.add(handler);
        }
        
        if ((handler instanceof FixedFormatPageUpdateEventHandler) && (!fixedFormatPageUpdateHandlers.contains(handler))) 
        {
        	fixedFormatPageUpdateHandlers.add((FixedFormatPageUpdateEventHandler)handler);
        }    
        
        // The start-actions and end-actions lists have no contains check, so repeated registration
        // leads to repeated notification in postStartActionsCloseEvent and
        // postEndActionsCloseEvent.
        if (handler instanceof StartActionsCloseEventHandler)
        {
                startActionsCloseHandlers.add((StartActionsCloseEventHandler)handler);
        }    
        
        if (handler instanceof EndActionsCloseEventHandler)
        {
                endActionsCloseHandlers.add((EndActionsCloseEventHandler)handler);
        }     
        
        // saveStateHandlers follows the same rule as openBookHandlers: it checks and inserts under
        // the list's monitor, and puts a LastPageReadProvider at index 0, so postSaveStateEvent
        // reaches the provider before the other handlers.
        synchronized (saveStateHandlers) {	
            if ((handler instanceof SaveStateHandler) && !saveStateHandlers.contains(handler)) 
            {
                if (handler instanceof LastPageReadProvider) 
                {       
                    // Add to the beginning of the list
                    saveStateHandlers.add(0, handler);
                }
                else 
                {
                    saveStateHandlers.add(handler);
                }
            }

        }
        if ((handler instanceof ContextSwitchHandler) && !contextSwitchHandlers.contains(handler)) 
        {
            contextSwitchHandlers.add(handler);
        }

        if ((handler instanceof LowDiskMemoryHandler) && !lowDiskMemoryHandlers.contains(handler)) 
        {
            lowDiskMemoryHandlers.add(handler);
        }

        if ((handler instanceof SystemAnnotationEventHandler) && !systemAnnotationEventHandlers.contains(handler)) 
        {
            systemAnnotationEventHandlers.add(handler);
        }
        
        if ((handler instanceof SearchItemSelectedEventHandler) && !searchItemSelectedHandlers.contains(handler)) 
        {
            searchItemSelectedHandlers.add(handler);
        }        

        if ((handler instanceof ReadingEventHandler) && !readingEventHandlers.contains(handler))
        {
            readingEventHandlers.add(handler);
        }

        if ((handler instanceof PageDrawnHandler) && !pageDrawnHandlers.contains(handler))
        {
            pageDrawnHandlers.add(handler);
        }

        if (handler instanceof ReaderBookletStartingHandler)
        {
            readerBookletStartingHandlers.add(handler);
        }

        if (handler instanceof SelectionDialogCardShownHandler)
        {
            selectionDialogCardShownHandlers.add(handler);
        }

        if (handler instanceof LegacyDownloadsMetricsHandler)
        {
            legacyDownloadsMetricsHandlers.add(handler);
        } 
        
        if (handler instanceof CloseJITTHandler)
        {
            closeJITTHandlers.add((CloseJITTHandler)handler);
        }

        if (handler instanceof FontChangeEventHandler)
        {
            fontChangeEventHandlers.add(handler);
        }
        
        // readerSyncHandlers is a list without a contains check, so a handler registered twice
        // sees each sync event twice.
        if (handler instanceof ReaderSyncHandler)
        {
            readerSyncHandlers.add((ReaderSyncHandler)handler);
        }
        // The explicit lock matches the other bookCompleteHandlers paths, so this add waits while
        // postBookCompleteEvent is delivering on another thread.
        if (handler instanceof BookCompleteHandler)
        {
            synchronized (bookCompleteHandlers) {
                bookCompleteHandlers.add((BookCompleteHandler)handler);
            }
        }
        // IteratorEventHandlers go into the final set that postIteratorEvent walks. They are not
        // subject to removal by request.
        if (handler instanceof IteratorEventHandler) {
            iteratorEventHandlers.add((IteratorEventHandler)handler);
        }

        if (handler instanceof BEVEventHandler) {
            bevEventHandlers.add((BEVEventHandler)handler);
        }

        if (handler instanceof DrawOverrideHandler) {
            drawOverrideHandlers.add((DrawOverrideHandler)handler);
        }

        if (handler instanceof XrayEventHandler) {
            xrayEventHandlers.add((XrayEventHandler)handler);
        }

    }

    /** Menu inserters are kept by the registry. */
    public void addMenuInserter(final com.amazon.kindle.reader.commons.interfaces.MenuInserter inserter)
    {
        // Menu inserters are not stored in this class. Both adding and removing go straight to
        // readerSdk.getRegistry(), and removeMenuInserter returns whatever the registry returns.
        readerSdk.getRegistry().addMenuInserter(inserter);
    }

    public boolean removeMenuInserter(final com.amazon.kindle.reader.commons.interfaces.MenuInserter inserter)
    {
        return readerSdk.getRegistry().removeMenuInserter(inserter);
    }

    /** Registers the handler for the iterator events it handles (the search plug-in). */
    public void addIteratorEventHandler(final EventHandler handler)
    {
        // This goes through setEventHandler, so a handler that also implements other handler
        // interfaces is registered for those events as well, not only for iterator events.
        setEventHandler(handler);
    }
    
    public void addDictionariesUpdatedHandler(DictionariesUpdatedHandler handler) {
        // The typed add methods register the handler in one collection only, even when it
        // implements other handler interfaces. This differs from setEventHandler.
        dictionariesUpdatedHandlers.add(handler);
    }
    
    public void addDefaultDictionaryChangeHandler(DefaultDictionaryChangeHandler handler) {
        defaultDictionaryChangeHandlers.add(handler);
    }

    public void addContentSearchHandler(ContentSearchHandler handler) {
        contentSearchHandlers.add(handler);
    }

    public void addReaderStateHandler(ReaderStateHandler handler) 
    {
        readerStateHandlers.add(handler);
    }

    public void addReaderGlobalStateHandler(ReaderGlobalStateHandler handler) 
    {
        readerGlobalStateHandlers.add(handler);
    }

    public void addLowDiskMemoryHandler(LowDiskMemoryHandler handler) 
    {
        lowDiskMemoryHandlers.add(handler);
    }

    public void addOpenBookHandler(final OpenBookHandler handler) 
    {

        synchronized (openBookHandlers) 
        {
            // Returning early keeps the list unique, because the synchronized ArrayList would
            // otherwise accept the same handler again.
            if (openBookHandlers.contains(handler)) return;

            // This is the same front-of-list rule as in setEventHandler, so both registration
            // paths give a LastPageReadProvider the first onOpenBook call.
            if (handler instanceof LastPageReadProvider) 
            {
                // Add to the beginning of the list                
                openBookHandlers.add(0, handler);
            }
            else 
            {
                openBookHandlers.add(handler);
            }
        }
        
    }
    
    public void addShownBookHandler(final ShownBookHandler handler) 
    {
        // The duplicate test runs outside the lock. The insertion and the sort run inside it,
        // together, so the copies that postShownBookEvent takes are always in comparator order.
        if (shownBookHandlers.contains(handler)) return;
        synchronized (shownBookHandlers) 
        {
            shownBookHandlers.add(handler);
        	// Sorting after each single insertion keeps the list in comparator order at every
        	// moment, at the cost of one full sort per registration.
        	Collections.sort(shownBookHandlers , new ShownBookListenerComparator());
        }
    }
    /**
     * Sets an event handler that is notified when a book is closed.
     */
    public void addCloseBookHandler(final CloseBookHandler handler) {
        // CloseBook handlers are kept in a set, so adding the same handler again has no effect.
        closeBookHandlers.add(handler);
    }

    /**
     * Sets an event handler that is notified when this reader is turning to the next page.
     */
    public void addNextPageHandler(final NextPageHandler handler) {
        nextPageHandlers.add(handler);
    }

    /**
     * Sets an event handler that is notified when this reader is turning to the previous page.
     */
    public void addPreviousPageHandler(final PreviousPageHandler handler) {
        previousPageHandlers.add(handler);
    }

    /**
     * Sets an event handler that is notified when this reader is 
     * going to a new position.
     */
    public void addGotoPositionHandler(final GotoPositionHandler handler) {
        // Handlers registered here receive postGotoPositionEvent, which fireGotoPosition also
        // reaches.
        gotoPositionHandlers.add(handler);
    }

    /**
     * Sets an event handler that is notified when this reader has
     * complete go to position.
     */
    public void addGotoPositionCompleteHandler(final GotoPositionCompleteHandler handler)
    {
        gotoPositionCompleteHandlers.add(handler);
    }
    
    /**
     * Sets an event handler that is notified when viewport
     * is preRender.
     */
    public void addPreRenderHandler(final PreRenderHandler handler)
    {
        preRenderHandlers.add(handler);
    }

    /**
     * Sets an event handler that is notified when all Views in viewport
     * are finished rendering.
     */
    public void addRenderingCompleteHandler(final RenderingCompleteHandler handler) 
    {
        ((Set) this.renderCompleteHandlers).add(handler);
    }
    /**
     * Registers a handler that is notified when a Viewport is starting to render.
     */
    public void addRenderingStartHandler(final RenderingStartHandler handler) {
        renderingStartHandlers.add(handler);
    }
    /**
     * Sets an event handler that is notified of pan events.
     */
    public void addPanHandler(final PanHandler handler) {
        panHandlers.add(handler);
    }
    
    /**
     * Sets an event handler that is notified of zoom events.
     */
    public void addZoomHandler(final ZoomHandler handler) {
        zoomHandlers.add(handler);
    }
   
    public void addAnnotationEventHandler(final AnnotationEventHandler handler) 
    {
        annotationEventHandlers.add(handler);
    }

    public void addPostProcessDownloadHandler(final PostProcessDownloadHandler handler) 
    {
        postProcessDownloadHandlers.add(handler);
    }

    public void addPostErrorHandler(final PostErrorHandler handler) 
    {
        postErrorHandlers.add(handler);
    }

    public void addNavigationHandler(final NavigationHandler handler) 
    {
        navigationHandlers.add(handler);
    }
    
    public void addCloseJITTHandler(final CloseJITTHandler handler) {
        closeJITTHandlers.add(handler);
    }
    
    public void addStartActionsCloseEventHandler(final StartActionsCloseEventHandler handler) {
        startActionsCloseHandlers.add(handler);
    }
    
    public void addEndActionsCloseEventHandler(final EndActionsCloseEventHandler handler) {
        endActionsCloseHandlers.add(handler);
    }
    
    public void addSystemAnnotationEventHandler(final SystemAnnotationEventHandler handler) {
        systemAnnotationEventHandlers.add(handler);
    }

    public void addSearchItemSelectedEventHandler(final SearchItemSelectedEventHandler handler) {
        searchItemSelectedHandlers.add(handler);
    }

    public void addReadingEventHandler(final ReadingEventHandler handler) 
    {
        readingEventHandlers.add(handler);
    }

    public void addPageDrawnHandler(final PageDrawnHandler handler) 
    {
        pageDrawnHandlers.add(handler);
    }

    public void addReaderBookletStartingHandler(final ReaderBookletStartingHandler handler)
    {
        readerBookletStartingHandlers.add(handler);
    }

    public void addFontChangeEventHandler(final FontChangeEventHandler handler) 
    {
        fontChangeEventHandlers.add(handler);
    }

    public void addBookCompleteHandler(final BookCompleteHandler handler)
    {
    	synchronized (bookCompleteHandlers) {
            // This takes the same monitor that postBookCompleteEvent holds for its whole loop, so
            // an add from another thread waits until that dispatch is finished.
            bookCompleteHandlers.add(handler);
        }
    }
    
    /**
     * Removes the handler from every handler collection matching the types it implements.
     * Returns true if it was removed from at least one of them.
     */
    public boolean removeEventHandler(final EventHandler handler) {
        // As in setEventHandler, a null handler is only logged. Each instanceof test then fails,
        // and the method returns false.
        if (handler == null) 
        {
            LOG.error("Null EventHandler");
        }
        
        // The result is ORed across collections, so it is true when the handler left at least one
        // of them, even if it was absent from the others. For example, an object registered only
        // through addNextPageHandler that also implements PanHandler gets true from the next-page
        // removal and false from the pan removal, and the overall result is true.
        boolean removeSuccessful = false;
        /* Try removing the handler from all the possible lists */
        
        if (handler instanceof OpenBookHandler)
        {
            // Removals from the openBook, shownBook, saveState and bookComplete lists take the
            // list's monitor. This matches the paths that copy or walk those lists under the same
            // lock.
            synchronized (openBookHandlers) 
            {
                removeSuccessful |= openBookHandlers.remove(handler);
            }
        }
        if (handler instanceof ShownBookHandler) 
        {
            synchronized (shownBookHandlers) 
            {
                // Taking an element out of a sorted list leaves the rest in order, so no new sort
                // is needed here.
                removeSuccessful |= shownBookHandlers.remove(handler);
            }
        }

        if (handler instanceof ShownChromeHandler)
        {
            removeSuccessful |= shownChromeHandlers.remove(handler);
        }
        if (handler instanceof CloseBookHandler){
            removeSuccessful |= closeBookHandlers.remove(handler);
        }

        if (handler instanceof NextPageHandler){
            removeSuccessful |= nextPageHandlers.remove(handler);
        }

        if (handler instanceof PreviousPageHandler){
            removeSuccessful |= previousPageHandlers.remove(handler);
        }

        if (handler instanceof GotoPositionHandler){
            removeSuccessful |= gotoPositionHandlers.remove(handler);
        }
        
        if (handler instanceof GotoPositionCompleteHandler){
            removeSuccessful |= gotoPositionCompleteHandlers.remove(handler);
        }
        
        if (handler instanceof PreRenderHandler){
            removeSuccessful |= preRenderHandlers.remove(handler);
        }
        
        if (handler instanceof IteratorEventHandler) {
            removeSuccessful |= iteratorEventHandlers.remove(handler);
        }

        if (handler instanceof RenderCompleteHandler){
            removeSuccessful |= renderCompleteHandlers.remove(handler);
        }

        if (handler instanceof RenderingStartHandler){
            removeSuccessful |= renderingStartHandlers.remove(handler);
        }

        if (handler instanceof PanHandler){
            removeSuccessful |= panHandlers.remove(handler);
        }
        if (handler instanceof ZoomHandler){
            removeSuccessful |= zoomHandlers.remove(handler);
        }
        if (handler instanceof ReaderStateHandler){
            removeSuccessful |= readerStateHandlers.remove(handler);
        }
        
        if (handler instanceof ReaderGlobalStateHandler)
        {
            removeSuccessful |= readerGlobalStateHandlers.remove(handler);
        }

        if (handler instanceof AnnotationEventHandler){
            removeSuccessful |= annotationEventHandlers.remove(handler);
        }
       
        if (handler instanceof DefaultDictionaryChangeHandler){
            removeSuccessful |= defaultDictionaryChangeHandlers.remove(handler);
        }
        
        if (handler instanceof ContentSearchHandler){
            removeSuccessful |= contentSearchHandlers.remove(handler);
        }

        if (handler instanceof PostProcessDownloadHandler){
            removeSuccessful |= postProcessDownloadHandlers.remove(handler);
        }
        
        if (handler instanceof DictionariesUpdatedHandler){
            removeSuccessful |= dictionariesUpdatedHandlers.remove(handler);
        }
        
        if (handler instanceof SaveStateHandler){
            synchronized (saveStateHandlers) {
                removeSuccessful |= saveStateHandlers.remove(handler);
            }
        }
        
        if (handler instanceof NavigationHandler){
            removeSuccessful |= navigationHandlers.remove(handler);
        }
        
        if (handler instanceof ContextSwitchHandler){
            removeSuccessful |= contextSwitchHandlers.remove(handler);
        }
        if (handler instanceof LowDiskMemoryHandler){
            removeSuccessful |= lowDiskMemoryHandlers.remove(handler);
        }
        if (handler instanceof SystemAnnotationEventHandler){
            removeSuccessful |= systemAnnotationEventHandlers.remove(handler);
        }
        
        if (handler instanceof SearchItemSelectedEventHandler){
            removeSuccessful |= searchItemSelectedHandlers.remove(handler);
        }
        
        if (handler instanceof PostErrorHandler){
            // This goes through removePostErrorHandler instead of the set directly. Both paths end
            // in postErrorHandlers.remove.
            removeSuccessful |= this.removePostErrorHandler((PostErrorHandler) handler);
        }
        if (handler instanceof ReadingEventHandler){
            removeSuccessful |= readingEventHandlers.remove(handler);
        }
        
        if (handler instanceof PageDrawnHandler){
            removeSuccessful |= pageDrawnHandlers.remove(handler);
        }

        if (handler instanceof ReaderBookletStartingHandler)
        {
            removeSuccessful |= readerBookletStartingHandlers.remove(handler);
        }

        if (handler instanceof SelectionDialogCardShownHandler)
        {
            removeSuccessful |= selectionDialogCardShownHandlers.remove(handler);
        }

        if (handler instanceof CreateBookmarkEventHandler)
        {
        	removeSuccessful |= createBookmarkHandlers.remove(handler);
        }
        if (handler instanceof FixedFormatPageUpdateEventHandler)
        {
        	removeSuccessful |= fixedFormatPageUpdateHandlers.remove(handler);
        }
        if (handler instanceof StartActionsCloseEventHandler)
        {
        	removeSuccessful |= startActionsCloseHandlers.remove(handler);
        }
        
        if (handler instanceof EndActionsCloseEventHandler)
        {
        	removeSuccessful |= endActionsCloseHandlers.remove(handler);
        }
        if (handler instanceof CloseJITTHandler)
        {
            removeSuccessful |= closeJITTHandlers.remove(handler);
        }
        
        if (handler instanceof FontChangeEventHandler)
        {
            removeSuccessful |= fontChangeEventHandlers.remove(handler);
        }

        if (handler instanceof ReaderSyncHandler)
        {
            removeSuccessful |= readerSyncHandlers.remove(handler);
        }

        if (handler instanceof BookCompleteHandler)
        {
            synchronized (bookCompleteHandlers) {
                removeSuccessful |=bookCompleteHandlers.remove(handler);
            }
        }

        if (handler instanceof BEVEventHandler) {
            removeSuccessful |= bevEventHandlers.remove(handler);
        }

        if (handler instanceof DrawOverrideHandler) {
            removeSuccessful |= drawOverrideHandlers.remove(handler);
        }

        if (handler instanceof XrayEventHandler) {
            removeSuccessful |= xrayEventHandlers.remove(handler);
        }

        return removeSuccessful;
    }

    public boolean removeReaderStateHandler(final ReaderStateHandler handler) {

        return readerStateHandlers.remove(handler);
    }

    public boolean removeReaderGlobalStateHandler(final ReaderGlobalStateHandler handler) {

        return readerGlobalStateHandlers.remove(handler);
    }

    public boolean removeDefaultDictionaryChangeHandler(final DefaultDictionaryChangeHandler handler) {

        return defaultDictionaryChangeHandlers.remove(handler);
    }

    public boolean removeContentSearchHandler(final ContentSearchHandler handler) {

        return contentSearchHandlers.remove(handler);
    }

    public boolean removeOpenBookHandler(final OpenBookHandler handler)
    {
        synchronized (openBookHandlers) 
        {
            // Removing under the monitor keeps this from interleaving with the copy taken in
            // postOpenBookEvent or with the insertion of a LastPageReadProvider at the front.
            return openBookHandlers.remove(handler);
        }
    }
    public boolean removeShownBookHandler(final ShownBookHandler handler)
    {
        synchronized (shownBookHandlers) 
        {
            return shownBookHandlers.remove(handler);
        }
    }
    
    /**
     * Removes an event handler that is notified when a book is closed.
     */
    public boolean removeCloseBookHandler(final CloseBookHandler handler) {
        return closeBookHandlers.remove(handler);
    }

    /**
     * Removes an event handler that is notified when this reader is turning the next page.
     */
    public boolean removeNextPageHandler(final NextPageHandler handler) {
        // A removal while postNextPageEvent is looping does not stop that pass from calling the
        // handler, because the loop walks a snapshot. The handler's later events stop.
        return nextPageHandlers.remove(handler);
    }

    /**
     * Remvoves an event handler that is notified when this reader is turning to the previous page.
     */
    public boolean removePreviousPageHandler(final PreviousPageHandler handler) {
        return previousPageHandlers.remove(handler);
    }

    /**
     * Remvoves an event handler that is notified when this reader is going to a destination.
     */
    public boolean removeGotoPositionHandler(final GotoPositionHandler handler) {
        return gotoPositionHandlers.remove(handler);
    }
    
    /**
     * Remvoves an event handler that is notified when this reader 
     * has been completed going to a destination.
     */
    public boolean removeGotoPositionCompleteHandler(final GotoPositionCompleteHandler handler) {
        return gotoPositionCompleteHandlers.remove(handler);
    }
    
    /**
     * Remvoves an event handler that is notified when this reader is is related to preRender.
     */
    public boolean removePreRenderHandler(final PreRenderHandler handler) {
        return preRenderHandlers.remove(handler);
    }
    
    /**
     * Remvoves an event handler that is notified when this reader is is related to rendering complete.
     */
    public boolean removeRenderingCompleteHandler(final RenderingCompleteHandler handler) {
        // This removes from the same set that addRenderingCompleteHandler writes into through a
        // raw cast, so a handler registered there is found and removed here.
        return this.renderCompleteHandlers.remove(handler);
    }
    
    /**
     * Remvoves an event handler that is notified when a Viewport is starting to render.
     */
    public boolean removeRenderingStartHandler(final RenderingStartHandler handler) {
        return renderingStartHandlers.remove(handler);
    }

    /**
     * Remvoves an event handler that is notified when this reader is is related to pan event.
     */
    public boolean removePanHandler(final PanHandler handler) {
        return panHandlers.remove(handler);
    }
    /**
     * Remvoves an event handler that is notified when this reader is is related to zoom event.
     */
    public boolean removeZoomHandler(final ZoomHandler handler) {
        return zoomHandlers.remove(handler);
    }
    
    /**
     * Removes a handler that is notified when an annotation is added, deleted or modified.
     */
    public boolean removeAnnotationEventHandler(final AnnotationEventHandler handler) {
        return annotationEventHandlers.remove(handler);
    }

    public boolean removeDictionariesUpdatedHandler(final DictionariesUpdatedHandler handler) {

        return dictionariesUpdatedHandlers.remove(handler);
    }

    /**
     * Removes a handler that is notified when a download is post-processed.
     */
    public boolean removePostProcessDownloadHandler(final PostProcessDownloadHandler handler) {
        return postProcessDownloadHandlers.remove(handler);
    }

    /**
     * Removes a handler that is notified when user navigates in the reader.
     */
    public boolean removeNavigationHandler(final NavigationHandler handler) {
        return navigationHandlers.remove(handler);
    }

    public boolean removeLowDiskMemoryHandler(final LowDiskMemoryHandler handler) {
        return lowDiskMemoryHandlers.remove(handler);
    }

    public boolean removePostErrorHandler(final PostErrorHandler handler) {
        return postErrorHandlers.remove(handler);
    }

    /**
     * Removes a StartActionsCloseEventHandler that is listening for the 
     * start close event. 
    */
    public boolean removeStartActionsCloseEventHandler(final StartActionsCloseEventHandler handler) {
        return startActionsCloseHandlers.remove(handler);
    }

    /**
     * Removes the given handler that listens for the end ActionsClose event
     */
    public boolean removeEndActionsCloseEventHandler(final EndActionsCloseEventHandler handler) {
        return endActionsCloseHandlers.remove(handler);
    }

    public boolean removeReadingEventHandler(final ReadingEventHandler handler) {

        return readingEventHandlers.remove(handler);
    }

    public boolean removePageDrawnHandler(final PageDrawnHandler handler) {

        return pageDrawnHandlers.remove(handler);
    }

    public boolean removeReaderBookletStartingHandler(final ReaderBookletStartingHandler handler) 
    {

        return readerBookletStartingHandlers.remove(handler);
    }

    public boolean removeCloseJITTHandler(final CloseJITTHandler handler) {
        return closeJITTHandlers.remove(handler);
    }

    public boolean removeBookCompleteHandler(final BookCompleteHandler handler) {
    	synchronized (bookCompleteHandlers) {
            // Because this removal holds the monitor, a removal from another thread waits until a
            // running postBookCompleteEvent has finished.
            return bookCompleteHandlers.remove(handler);
        }
    }


    /**
     * Verifies if the handler requested to be removed or not based a boolean variable that gets set/reset before every handler invocation
     * @return true if the handler requested to be removed else false
     */
    protected boolean shouldRemoveHandler()
    {

        // getAndSet reads and clears the flag in one step, so a request is used up by the first
        // check after it and cannot carry over. For example, handler A sets true: its check
        // returns true and leaves false. Handler B then sets nothing, and its check returns false.
        return this.removeRequested.getAndSet(false);
    }
    
    /**
     * Notifies all ReaderStateHandlers of a reader state change.
     */
    public void postReaderStateEvent(final State state) {
        // Removal requests are collected here and applied with one removeAll after the loop. Each
        // change to a CopyOnWriteArraySet copies its backing array, so batching the removals costs
        // one copy instead of one per handler.
        Set removeListenerSet = new HashSet();
        // The iterator walks a snapshot of the set. A handler removed by another callback during
        // this loop is still called this time, and one added during it waits for the next state
        // event.
        for (Iterator iter = readerStateHandlers.iterator(); iter.hasNext(); )
        {
            // The flag is cleared before every callback. Otherwise a request left by a handler
            // that threw before its check could cause the removal of the next handler.
            this.removeRequested.set(false);
            ReaderStateHandler handler = (ReaderStateHandler) iter.next();
            try {
                // A handler that throws never reaches the removal check, so it stays registered
                // even if it asked to be removed before throwing.
                handler.onReaderStateChange(state);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) {
                // Catching Throwable means one failing handler, even one raising an Error, does
                // not stop delivery to the handlers after it.
                LOG.error( "Exception while posting a Reader State Change event for listener " + handler.toString(), t);
            }
        }
        readerStateHandlers.removeAll(removeListenerSet);
    }
    /**
     * Notifies all ReaderGlobalStateHandlers that the global state is ready.
     */
    public void postGlobalStateReadyEvent(final State state) {
        Set removeListenerSet = new HashSet();
        // This is the same snapshot-and-batch pattern as postReaderStateEvent, with
        // onGlobalStateReady as the callback and its own set of handlers.
        for (Iterator iter = readerGlobalStateHandlers.iterator(); iter.hasNext(); )
        {
            this.removeRequested.set(false);
            ReaderGlobalStateHandler handler = (ReaderGlobalStateHandler) iter.next();
            try {
                handler.onGlobalStateReady(state);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) {
                LOG.error( "Exception while posting a Global State Ready event for listener " + handler.toString(), t);
            }
        }
        readerGlobalStateHandlers.removeAll(removeListenerSet);
    }
    
    public void postCreateBookmarkEvent() {
        Set removeListenerSet = new HashSet();
        // Handlers run in registration order, because this collection is a list. It was filled by
        // setEventHandler, which refuses duplicates.
        for (Iterator iter = createBookmarkHandlers.iterator(); iter.hasNext(); )
        {
           this.removeRequested.set(false); 
           CreateBookmarkEventHandler handler = (CreateBookmarkEventHandler) iter.next();
            try {
                handler.onCreateBookmark();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) {
                LOG.error( "Exception while posting a CreateBookmark event for listener " + handler.toString(), t);
            }
        }        
        // List removeAll takes out every entry equal to a collected handler, so the list shrinks
        // by all matching entries at once.
        createBookmarkHandlers.removeAll(removeListenerSet);
    }

    /**
     * Notify registered FixedFormatPageUpdateEventHandlers of the page update type
     * @param updateType
     */
    public void postFixedFormatPageUpdateEvent(FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType updateType)
    {
        Set removeListenerSet = new HashSet();
        // Handlers are called in registration order. The typed iterator needs no cast, and each
        // handler gets the same updateType.
        for (Iterator<FixedFormatPageUpdateEventHandler> iter = fixedFormatPageUpdateHandlers.iterator(); iter.hasNext(); )
        {
           this.removeRequested.set(false); 
           FixedFormatPageUpdateEventHandler handler = iter.next();
            try {
                handler.onFixedFormatPageUpdate(updateType);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) {
                LOG.error( "Exception while posting FixedFormatPageUpdate event for listener " + handler.toString(), t);
            }
        }          
        fixedFormatPageUpdateHandlers.removeAll(removeListenerSet);
    }
    
    public void postDefaultDictionaryChangeEvent(String dictionaryType, Dictionary oldDict, Dictionary newDict) {
        Set removeListenerSet = new HashSet();
        // Each handler receives the dictionary type and both Dictionary objects exactly as given.
        // Nothing here checks them for null or compares old with new.
        for (Iterator iter = defaultDictionaryChangeHandlers.iterator(); iter
                .hasNext();) {
            this.removeRequested.set(false);
            DefaultDictionaryChangeHandler handler = (DefaultDictionaryChangeHandler) iter
                    .next();
            try {
                handler.onDefaultDictionaryChange(dictionaryType, oldDict, newDict);
                if (shouldRemoveHandler()) {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) {
                LOG
                        .error(
                                "Exception while posting a Default Dictionary Change event for listener "
                                        + handler.toString(), t);
            }
        }
        defaultDictionaryChangeHandlers.removeAll(removeListenerSet);
    }

    public void postContentSearchEvent(final Book book, final String searchString) {
        Set removeListenerSet = new HashSet();
        // postContentSearchEvent and postHistoryContentSearchEvent share contentSearchHandlers. A
        // handler that asks for removal during either of them stops receiving both kinds of search
        // event.
        for (Iterator iter = contentSearchHandlers.iterator(); iter.hasNext();) {
            this.removeRequested.set(false);
            ContentSearchHandler handler = (ContentSearchHandler) iter.next();
            try 
            {
                handler.onContentSearch(book, searchString);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            } 
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Content Search event for listener "
                        + handler.toString(), t);
            }
        }
        contentSearchHandlers.removeAll(removeListenerSet);
    }
    
	public void postHistoryContentSearchEvent(final Book book, final String key,
			final int resultsFirstItem,
			final List pageContentList) {
		Set removeListenerSet = new HashSet();

		for (Iterator iter = contentSearchHandlers.iterator(); iter.hasNext();) 
                {
                    this.removeRequested.set(false);

                    ContentSearchHandler handler = (ContentSearchHandler) iter.next();
                    try 
                    {
			// The first result index and the page content list are passed through unchanged. This
			// class never reads them.
			handler.onHistoryContentSearch(book, key, resultsFirstItem,
				pageContentList);
                        if (shouldRemoveHandler())
                        {
                            removeListenerSet.add(handler);
                        }
                    }
                    catch (Throwable t) 
                    {
			LOG.error( "Exception while posting a History Content Search event for listener " + handler.toString(), t);
                    }
		}
                contentSearchHandlers.removeAll(removeListenerSet);
	}

    public void postOpenBookEvent(final Book book, boolean restored) throws EventInvalidException {

        // The outer profiler times the whole dispatch. Each handler also gets its own profiler,
        // dumped with its toString after it returns or after its failure is logged.
        Profiler openBookEventProfiler = new Profiler ("perfScenario OpenBookEvent", LOG);
        Set removeListenerSet = new HashSet();

        /*
         * A handler throwing EventInvalidException stops the notification chain;
         * the remaining handlers are skipped and the exception is rethrown.
         */
        List<OpenBookHandler> synchronizedHandlers = null; 
        synchronized (openBookHandlers) 
        {
            // The copy is taken under the list's monitor and then walked without it. Handlers can
            // therefore register or remove open-book handlers from inside onOpenBook without
            // blocking or disturbing this loop, and such changes take effect from the next event.
            synchronizedHandlers = new ArrayList(openBookHandlers);
        }
        
        for (final OpenBookHandler handler : synchronizedHandlers) { 
            Profiler individualHandlerProfiler = new Profiler ("perfScenario OpenBookListener", LOG);
            this.removeRequested.set(false);
            try {
                handler.onOpenBook(book, restored);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (EventInvalidException ex)
            {
                LOG.info("OpenBookEvent no longer valid. Remaining handlers skipped.");
                // Rethrowing leaves the method before the removeAll below. Removals requested by
                // earlier handlers in this dispatch are dropped, and neither this handler's
                // profiler nor the outer one is dumped.
                throw ex;
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting an Open Book event for listener "
                        + handler.toString(), t);
            }
        individualHandlerProfiler.dump(handler.toString());
         }
        synchronized (openBookHandlers) 
        {
            // This runs under the monitor again because the live list, not the copy, is being
            // changed.
            openBookHandlers.removeAll(removeListenerSet);
        }
        openBookEventProfiler.dump();
    }

    /**
     * Posts the shown chrome event to each handler; stops once the active context is null.
     */
    public void postShownChromeEvent() {
        List<ShownChromeHandler> synchronizedChromeHandlers =  null;
        synchronized (shownChromeHandlers) 
        {
            // A copy is walked in insertion order with no removal protocol: the flag is neither
            // cleared nor read, so shown-chrome handlers stay until a remove call.
            synchronizedChromeHandlers = new ArrayList(shownChromeHandlers);
        }
        
        for (final ShownChromeHandler handler : synchronizedChromeHandlers) {
            try {
                // The active context is tested before every handler, so it can turn null partway
                // through the loop. The first time it is null, the loop breaks and no later
                // handler is called.
                if (readerSdk.getActiveContext() != null) 
                {
                    handler.onShownChrome();
                }
                else 
                {
                    LOG.warning("NOT Posting shown chrome event as the active context is null");
                    break;
                }
            }
            catch (Exception t) {
                // Only Exception is caught, so an Error from a handler leaves the method and the
                // remaining handlers are skipped.
                LOG.error("Exception while posting a Shown chrome event for listener "
                        + handler.toString(), t);
            }
        }
    }
    
    public void postShownBookEvent(final Book book)
    {
        Set removeListenerSet = new HashSet();
        Profiler profiler = new Profiler("postShownBookEvent", LOG);
        List<ShownBookHandler> synchronizedHandlers =  null;
        synchronized (shownBookHandlers)
        {
            // The copy is taken under the lock, so the walk uses the comparator order that held at
            // this moment. Handlers added during the walk first see the next shown-book event.
            synchronizedHandlers = new ArrayList(shownBookHandlers);
        }
        for (Iterator iter = synchronizedHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            ShownBookHandler handler = (ShownBookHandler) iter.next();
            try {
                // As in postShownChromeEvent, a null active context ends the loop at that handler.
                // Handlers that asked for removal before that point are still removed after the
                // loop.
                if (readerSdk.getActiveContext() != null)
                {
                    handler.onShownBook(book);
                    if (shouldRemoveHandler())
                    {
                        removeListenerSet.add(handler);
                    }
                    // Per-handler profiling output, which includes the handler's priority, is
                    // built only when FrameworkUtil reports profiling as enabled.
                    if (FrameworkUtil.isProfilingEnabled())
                    {
                        profiler.dump("Done with posting shown book event for :" +
                                handler.toString() + ": priority :" + handler.getPriority());
                    }
                    // Wait before notifying the next handler if this handler asks for it
                    if ((handler.getWaitTimeMillis() > 0) && iter.hasNext())
                    {
                        try
                        {
                            // The wait applies only when another handler follows. For example,
                            // with A and B each waiting 300 ms, there is one 300 ms sleep after A
                            // and none after B, and a wait of 0 or less never sleeps. The sleep
                            // runs on the posting thread, so the caller is held up by the sum of
                            // the waits.
                            Thread.sleep(handler.getWaitTimeMillis());
                        }
                        catch (InterruptedException e)
                        {
                            LOG.warning("Wait before a low priority handler interrupted", e);
                            // Restoring the interrupt status lets the caller see the interrupt.
                            // Any later Thread.sleep in this same loop then throws at once, so
                            // each remaining wait is skipped with its own warning.
                            Thread.currentThread().interrupt();
                        }
                        // This dump happens after the wait whether or not the wait was
                        // interrupted.
                        profiler.dump("Handler execution complete after wait");
                    }
                }
                else
                {
                    LOG.warning("NOT Posting shown book event as the active context is null");
                    break;
                }
            }
            catch (Exception t) {
                // Only Exception is caught, as in the chrome post. A handler whose callback throws
                // is not removed, even if it set the flag first.
                LOG.error("Exception while posting a Shown Book event for listener "
                        + handler.toString(), t);
            }
        }
        synchronized (shownBookHandlers)
        {
            shownBookHandlers.removeAll(removeListenerSet);
        }
    }

    public void postIteratorEvent(IteratorEvent event) {
        // The event is checked with Validate.notNull before any handler is called.
        Validate.notNull(event, "Must have a non-null event.");
        // Iterator handlers never leave through the removal flag: there is no reset and no check,
        // and a failure keeps the handler registered for the next event.
        for (IteratorEventHandler handler : iteratorEventHandlers) {
            try {
                // The error log names the event and the handler's simple class name but does not
                // pass the Throwable, so no stack trace is written.
                dispatchIteratorEvent(handler, event);
            } catch (Throwable t) {
                // Catch all throwables so that the remaining handlers still receive this event.
                LOG.error("Encountered error while invoking handler method for event " + event + " with handler " +
                        handler.getClass().getSimpleName() + ". This handler will be retried again when next event fires.");
            }
        }
    }
    
    public void publish(IteratorEvent event) {
        // publish is a second entry point to the same dispatch, with the same null check and error
        // handling.
        postIteratorEvent(event);
    }

    private void dispatchIteratorEvent(IteratorEventHandler handler, IteratorEvent event) {
        // Event subclasses are tested in this order, and only these three reach a callback. Any
        // other IteratorEvent subtype passes through without calling anything or raising an error.
        if (event instanceof IteratorClosed) {
            handler.onIteratorClosed();
        } else if (event instanceof IteratorReady) {
            handler.onIteratorReady();
        } else if (event instanceof IteratorAdvanced) {
            final IteratorAdvanced advancedEvent = (IteratorAdvanced)event;
            // The fields of IteratorAdvanced (current result index, total results and position)
            // are handed over unchanged.
            handler.onIteratorAdvanced(advancedEvent.currentResultIndex, advancedEvent.totalResults, advancedEvent.position);
        }
    }
    
    /**
     * Posts the close book event
     * @param book
     */
    public void postCloseBookEvent(final Book book, final boolean orientationSwitch)
    {
        Set removeListenerSet = new HashSet();
        Iterator iter; 

        // The ArrayList copy fixes the handlers for this pass, just as the set's own snapshot
        // iterator would. Registrations made during onCloseBook affect only later close events.
        for (iter = new ArrayList(closeBookHandlers).iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            CloseBookHandler handler = (CloseBookHandler) iter.next();
            try {
                handler.onCloseBook(book, orientationSwitch);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Close Book event for listener " + handler.toString(), t);
            }
        }
        closeBookHandlers.removeAll(removeListenerSet);
    }

    /**
     * Notifies all NextPageHandler handlers on the page change
     * @param position
     * @param viewport
     */
    public void postNextPageEvent(final ScreenInfo position, final Viewport viewport)
    {
        Set removeListenerSet = new HashSet();
        // This uses the same pattern. Handlers that asked for removal are gone before
        // getNumberOfNextPageHandlers or getNextPageListenerCount is next read.
        for (Iterator iter = nextPageHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            NextPageHandler handler = (NextPageHandler) iter.next();

            try {
                handler.onNextPage(position, viewport);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Next Page event for listener " + handler.toString(), t);
            }
        }
        nextPageHandlers.removeAll(removeListenerSet);
    }

    public void postBookCompleteEvent(final ReaderNavigationEvent<Book> readerNavigationEvent, final BookCompleteHandler.BookCompleteEventSource source)
    {
    	// The whole dispatch and the removal run under this list's monitor, and the live list is
    	// walked directly. Registrations and removals from other threads wait until every handler
    	// has returned.
    	synchronized (bookCompleteHandlers) {
            Set removeListenerSet = new HashSet();
            Profiler profiler = new Profiler("BookCompleteEvent", LOG);
            for (Iterator iter = bookCompleteHandlers.iterator();  iter.hasNext();)
            {
                this.removeRequested.set(false);
                BookCompleteHandler handler = (BookCompleteHandler) iter.next();
                try {
                    handler.onBookComplete(readerNavigationEvent, source);
                    if (shouldRemoveHandler())
                    {
                        removeListenerSet.add(handler);
                    }
                }
                catch (Throwable t) 
                {
                    LOG.error("Exception while posting a Book Complete event for listener " + handler.toString(), t);
                }
            }
            // A single profiler dump covers all handlers here, unlike the per-handler timing in
            // the open-book and previous-page posts.
            profiler.dump("completed BookCompleteEvents processing");
        bookCompleteHandlers.removeAll(removeListenerSet);
    	}
    }

    /**
     * Notifies all PreviousPageHandler handlers on the page change.
     * @param position
     * @param viewport
     */
    public void postPreviousPageEvent(final ScreenInfo position, final Viewport viewport)
    {
        // The outer timer covers the whole event, and each handler gets its own timer, dumped with
        // its toString after it returns or after its failure is logged.
        Profiler previousPageEventTimer = new Profiler("perfScenario previousPageEvent", LOG);
        Set removeListenerSet = new HashSet();
        for (Iterator iter = previousPageHandlers.iterator(); iter.hasNext();)
        {
            Profiler individualPreviousPageEventTimer = new Profiler("perfScenario previousPageListener", LOG);
            this.removeRequested.set(false);
            PreviousPageHandler handler = (PreviousPageHandler) iter.next();
            try {
                handler.onPreviousPage(position, viewport);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Previous Page event for listener " + handler.toString(), t);
            }
            individualPreviousPageEventTimer.dump(handler.toString());
        }
        previousPageHandlers.removeAll(removeListenerSet);
        previousPageEventTimer.dump();
    }

    /**
     * Notifies all GotoPositionHandler handlers that from position value to 
     * destination value.
     * @param from
     * @param destination
     */
    public void postGotoPositionEvent(final Position from, final int destination)
    {
        Set removeListenerSet = new HashSet();
        // The starting Position and the int destination go to every handler unchanged.
        // fireGotoPosition also reaches this method.
        for (Iterator iter = gotoPositionHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            GotoPositionHandler handler = (GotoPositionHandler) iter.next();
            try {
                handler.onGotoPosition(from, destination);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Go To Position event for listener " + handler.toString(), t);
            }
        }
        gotoPositionHandlers.removeAll(removeListenerSet);
    }

    /**
     * Notifies all GotoPositionCompleteHandler handlers that after completing a go to position,
     * GoToPositionComplete will post the new current position and the destination position.
     * 
     * @param current
     * @param destination
     * @param result
     */
    public void postGotoPositionCompleteEvent(final ScreenInfo current, final Position destination, final int result)
    {
        Set removeListenerSet = new HashSet();
        // The current ScreenInfo, the destination Position and the int result are passed through
        // unchanged. This class does not read result. fireGotoPage is another way in.
        for (Iterator iter = gotoPositionCompleteHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            GotoPositionCompleteHandler handler = (GotoPositionCompleteHandler) iter.next();
            try {
                handler.onGotoPositionComplete(current, destination, result);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Go To Position Complete event for listener " + handler.toString(), t);
            }
        }
        gotoPositionCompleteHandlers.removeAll(removeListenerSet);
    }
    /**
     * Notifies all PreRenderHandler handlers that Viewport is preRendering.
     * @param position
     */
    public void postPreRenderEvent(final ScreenInfo position, final boolean isResize)
    {
        Set removeListenerSet = new HashSet();
        // isResize is passed through unchanged. fireScreenInfoReady is another way into this
        // method.
        for (Iterator iter = preRenderHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PreRenderHandler handler = (PreRenderHandler) iter.next();
            try {
                handler.onPreRender(position, isResize);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Pre-render event for listener " + handler.toString(), t);
            }
        }
        preRenderHandlers.removeAll(removeListenerSet);
    }

    /**
     * Notifies all RenderCompleteHandler handlers that Viewport was rendered.
     * @param viewport
     */
    public void postRenderCompleteEvent(final Viewport viewport)
    {
        Set removeListenerSet = new HashSet();
        // The viewport may be null when firePostRenderingComplete found no ReaderUI or no
        // position, and handlers receive that null as it is.
        for (Iterator iter = renderCompleteHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            RenderCompleteHandler handler = (RenderCompleteHandler) iter.next();
            try {
                handler.onRenderComplete(viewport);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Rendering Complete event for listener " + handler.toString(), t);
            }
        }
        this.renderCompleteHandlers.removeAll(removeListenerSet);
    }
    /**
     * Notifies all RenderingStartHandler handlers that Viewport was preparing to render.
     * @param viewport
     */
    public void postRenderingStartEvent(final Viewport viewport)
    {
        Set removeListenerSet = new HashSet();
        // This follows the snapshot-and-batch pattern for the handlers told that a viewport is
        // about to render.
        for (Iterator iter = renderingStartHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            RenderingStartHandler handler = (RenderingStartHandler) iter.next();
            try {
                handler.onRenderingStart(viewport);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Rendering Complete event for listener " + handler.toString(), t);
            }
        }
        renderingStartHandlers.removeAll(removeListenerSet);
    }

   /*
    * Send a Pan event
    */
    public void postPanEvent(final MouseEvent e)
    {
        Set removeListenerSet = new HashSet();
        // The three pan posts share panHandlers and the one flag, so a request made during onPan,
        // onPanStart or onPanEnd takes the handler out of all three kinds of pan event.
        for (Iterator iter = panHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PanHandler handler = (PanHandler) iter.next();
            try {
                handler.onPan(e);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                // errorWithContext puts the handler's toString in the single field that
                // listenerLogMessage declares. This is how the pan and zoom posts log, unlike the
                // string concatenation used elsewhere.
                LOG.errorWithContext(listenerLogMessage, new String[] {handler.toString()}, "Exception while posting a Pan event", t);
            }
        }
        panHandlers.removeAll(removeListenerSet);
    }
    
   /*
    * Send a Pan start event
    */
    public void postPanStartEvent(final MouseEvent e)
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = panHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PanHandler handler = (PanHandler) iter.next();
            try {
                handler.onPanStart(e);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.errorWithContext(listenerLogMessage, new String[] {handler.toString()}, "Exception while posting a Pan start event", t);
            }
        }
        panHandlers.removeAll(removeListenerSet);
    }
    
   /*
    * Send a Pan end event
    */
    public void postPanEndEvent()
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = panHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PanHandler handler = (PanHandler) iter.next();
            try {
                handler.onPanEnd();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.errorWithContext(listenerLogMessage, new String[] {handler.toString()}, "Exception while posting a Pan end event", t);
            }
        }
        panHandlers.removeAll(removeListenerSet);
    }

   /*
    * Sends a zoom event
    */
    public void postZoomEvent(final MouseEvent e)
    {
        Set removeListenerSet = new HashSet();
        // The zoom posts share zoomHandlers in the same way, so a removal during onZoom,
        // onZoomStart or onZoomEnd ends all three kinds of zoom event for that handler.
        for (Iterator iter = zoomHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            ZoomHandler handler = (ZoomHandler) iter.next();
            try {
                handler.onZoom(e);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.errorWithContext(listenerLogMessage, new String[] {handler.toString()}, "Exception while posting a Zoom event", t);
            }
        }
        zoomHandlers.removeAll(removeListenerSet);
    }
    
   /*
    * Sends a zoom start event
    */
    public void postZoomStartEvent(final MouseEvent e)
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = zoomHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            ZoomHandler handler = (ZoomHandler) iter.next();
            try {
                handler.onZoomStart(e);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.errorWithContext(listenerLogMessage, new String[] {handler.toString()}, "Exception while posting a Zoom start event", t);
            }
        }
        zoomHandlers.removeAll(removeListenerSet);
    }
    
   /*
    * Sends a zoom end event
    */
    public void postZoomEndEvent()
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = zoomHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            ZoomHandler handler = (ZoomHandler) iter.next();
            try {
                handler.onZoomEnd();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.errorWithContext(listenerLogMessage, new String[] {handler.toString()}, "Exception while posting a Zoom end event", t);
            }
        }
        zoomHandlers.removeAll(removeListenerSet);
    }
    
    /**
     * Notifies all AnnotationEventHandler handlers that the annotation was added.
     * @param annotation
     */
    public void postAddAnnotationEvent(final Annotation annotation)
    {
        Set removeListenerSet = new HashSet();
        // The added, deleted and updated annotation posts share annotationEventHandlers. A removal
        // request during any one of them ends delivery of all three.
        for (Iterator iter = annotationEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            AnnotationEventHandler handler = (AnnotationEventHandler) iter.next();
            try {
                handler.onAnnotationAdded(annotation);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting an Add Annotation event for listener " + handler.toString(), t);
            }
        }
        annotationEventHandlers.removeAll(removeListenerSet);
    }

    /**
     * Notifies all AnnotationEventHandler handlers that the annotation was deleted.
     * @param annotation
     */
    public void postDeleteAnnotationEvent(final Annotation annotation)
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = annotationEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            AnnotationEventHandler handler = (AnnotationEventHandler) iter.next();
            try {
                handler.onAnnotationDeleted(annotation);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Delete Annotation event for listener " + handler.toString(), t);
            }
        }
        annotationEventHandlers.removeAll(removeListenerSet);
    }

    /**
     * Notifies all AnnotationEventHandler handlers that the annotation was modified.
     * @param annotation
     */
    public void postUpdateAnnotationEvent(final Annotation annotation)
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = annotationEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            AnnotationEventHandler handler = (AnnotationEventHandler) iter.next();
            try {
                handler.onAnnotationUpdated(annotation);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting an Update Annotation event for listener " + handler.toString(), t);
            }
        }
        annotationEventHandlers.removeAll(removeListenerSet);
    }

    public void postDownloadEnqueuedEvent(TransferService transferService, Transfer transfer)
    {
        Set removeListenerSet = new HashSet();
        // Only Exception is caught here. The log line does not name the handler, and an Error from
        // a callback leaves the loop before the removal step.
        for (Iterator iter = downloadEnqueuedHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            DownloadEnqueuedEventHandler handler = (DownloadEnqueuedEventHandler) iter.next();
            try {
                handler.onDownloadEnqueued(transferService, transfer );
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e) 
            {
                LOG.error("Exception while posting a Post Process Dowload event", e);
            }
        }
        downloadEnqueuedHandlers.removeAll(removeListenerSet);
    }

    public void postProcessDownloadEvent(TransferService transferService, Transfer transfer,
            String renamedDestinationFilePath)
    {
        Set removeListenerSet = new HashSet();
        // The renamed destination path is passed through as given, next to the transfer service
        // and transfer.
        for (Iterator iter = postProcessDownloadHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PostProcessDownloadHandler handler = (PostProcessDownloadHandler) iter.next();
            try {
                handler.onPostProcessDownload(transferService, transfer, renamedDestinationFilePath);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Post Process Dowload event for " + handler.toString(), t);
            }
        }
        postProcessDownloadHandlers.removeAll(removeListenerSet);
    }
    
    public void postLegacyDownloadsMetricsEvent(final Map trackingData, Transfer t) {
        Set removeListenerSet = new HashSet();
        // The loop's catch variable is t1 because the Transfer parameter already uses the name t.
        for (Iterator iter = legacyDownloadsMetricsHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            LegacyDownloadsMetricsHandler handler = (LegacyDownloadsMetricsHandler) iter.next();
            try {
                handler.onLegacyDownloadsMetrics(trackingData, t);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t1) 
            {
                LOG.error("Exception while posting a legacy downloads metrics event " + handler.toString(), t1);
            }
        }
        legacyDownloadsMetricsHandlers.removeAll(removeListenerSet);
    }

    public void postErrorEvent(final ReaderException exception)
    {
        Set removeListenerSet = new HashSet();
        // A handler that throws while handling an error is only logged. Its failure is not posted
        // back through this method, so a failing error handler cannot cause another error event
        // here.
        for (Iterator iter = postErrorHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PostErrorHandler handler = (PostErrorHandler) iter.next();
            try {
                handler.onError(exception);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting an Error event for listener " + handler.toString(), t);
            }
        }
        postErrorHandlers.removeAll(removeListenerSet);
    }

    public void postLowDiskMemoryEvent()
    {
        Set removeListenerSet = new HashSet();
        // This uses the same pattern. postEvent reaches this method for LOW_DISK_MEMORY without
        // reading its map.
        for (Iterator iter = lowDiskMemoryHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            LowDiskMemoryHandler handler = (LowDiskMemoryHandler) iter.next();
            try {
                handler.onLowDiskMemory();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Low Disk Memory event for listener " + handler.toString(), t);
            }
        }
        lowDiskMemoryHandlers.removeAll(removeListenerSet);
    }
    
    private Set sortedSet = new TreeSet(); 

    /*
     * Notifies all SelectionDialogCardShownHandlers that the selection dialog
     * cards were shown, passing the current selection.
     */
	public void postShownSelectionDialogEvent(Set cardNames, Element element, 
			Element topLevelElement) {

        // This profiler is built without the logger that the other posts pass in, and it is dumped
        // once after all handlers.
        Profiler shownSelectionDialogEvent = new Profiler("PostShownSelectionDialogEvent");
        // There is no removal protocol here. These handlers stay until removeEventHandler takes
        // them out, since no typed remove exists for them.
        Iterator iter = selectionDialogCardShownHandlers.iterator();
    	while (iter.hasNext()) {
    		SelectionDialogCardShownHandler handler = (SelectionDialogCardShownHandler) iter.next();
    		try {
				// The shown page is read inside the try, once per handler. A failure reading it
				// is logged for each handler in turn, and none of them is notified.
				handler.onSelectionDialogCardShown(readerSdk.getReaderUI().getCurrentViewport(), cardNames, element, topLevelElement);
			} catch (Throwable t) {
				LOG.error("Exception while posting a ShownSelectionDialogEvent for listener: " + handler, t);
			}
		}
        shownSelectionDialogEvent.dump();
	}
    
    public void removeSystemAnnotationEventHandler(SystemAnnotationEventHandler handler){
        // Unlike the other typed remove methods, this one returns nothing, and the set's own
        // result is dropped.
        systemAnnotationEventHandlers.remove(handler);
    }
    
    public void postNavigationEvent(final ReaderNavigationEvent<Book> readerNavigationEvent)
    {
        // fireNavigation and fireEvent also reach this method. It is timed overall and per
        // handler, as the previous-page post is.
        Profiler perfScenario = new Profiler("perfScenario postNavigationEvent", LOG);
        Set removeListenerSet = new HashSet();
        for (Iterator iter = navigationHandlers.iterator(); iter.hasNext();)
        {
            Profiler individualpostNavigationHandlerTimer = new Profiler("perfScenario postNavigationHandler", LOG);
            this.removeRequested.set(false);
            NavigationHandler handler = (NavigationHandler) iter.next();
            try {
                handler.onNavigation(readerNavigationEvent);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a navigation event for listener "
                        + handler.toString(), t);
            }
            individualpostNavigationHandlerTimer.dump(handler.toString());
        }
        navigationHandlers.removeAll(removeListenerSet);
        perfScenario.dump();
    }
    
    public void postDictionariesUpdatedEvent() {
        Set removeListenerSet = new HashSet();
        // This uses the same pattern. The callback carries no arguments, so handlers must look up
        // the updated dictionaries themselves.
        for (Iterator iter = dictionariesUpdatedHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            DictionariesUpdatedHandler handler = (DictionariesUpdatedHandler) iter.next();
            try {
                handler.onDictionariesUpdated();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Dictionary loaded event for listener "
                        + handler.toString(), t);
            }
        }
        dictionariesUpdatedHandlers.removeAll(removeListenerSet);
    }
    
    public void postSaveStateEvent (final Book book)
    {
        Set removeListenerSet = new HashSet();
        Iterator iter;
        List<SaveStateHandler> synchronizedHandlers =  null;
        synchronized (saveStateHandlers)
        {
            // The copy is taken under the lock, as for the open-book list, so a
            // LastPageReadProvider at index 0 still runs first. Unlike postOpenBookEvent, no
            // exception ends this loop early.
            synchronizedHandlers = new ArrayList(saveStateHandlers);
        }

        for (iter = synchronizedHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            SaveStateHandler handler = (SaveStateHandler) iter.next();
            try {
                handler.onSaveState(book);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a saveState event for listener " + handler.toString(), t);
            }
        }
        synchronized (saveStateHandlers)
        {
            // The live list is changed under the monitor, because the walk above used only the
            // copy.
            saveStateHandlers.removeAll(removeListenerSet);
        }
    }

    public void postContextSwitchEvent(ReaderUIContext closingContext, ReaderUIContext openingContext)
    {
        Set removeListenerSet = new HashSet();
        this.removeRequested.set(false);
        // Each handler gets both the closing and the opening context. onContextSwitch is another
        // way into this method.
        for (Iterator iter = contextSwitchHandlers.iterator(); iter.hasNext();)
        {
            ContextSwitchHandler handler = (ContextSwitchHandler) iter.next();

            try {
                handler.onContextSwitch(closingContext, openingContext);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a context switch event for listener " + handler.toString(), t);
            }
        }
        contextSwitchHandlers.removeAll(removeListenerSet);
    }
    
    /**
     * The loaded and imported posts both call onAnnotationsImported, and there is no separate
     * loaded callback.
     */
    public void postAnnotationsLoadedEvent(Book book) { postAnnotationsImportedEvent(book); }

    public void postAnnotationsImportedEvent(Book book) 
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = systemAnnotationEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            SystemAnnotationEventHandler handler = (SystemAnnotationEventHandler) iter.next();
            try {
                handler.onAnnotationsImported(book);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a annotationImported event for listener "
                        + handler.toString(), t);
            }
        }
        systemAnnotationEventHandlers.removeAll(removeListenerSet);
    }

    public void postSearchItemSelectedEvent(String contents, String contentsSource, boolean isPrimaryWord)
    {    
        Set removeListenerSet = new HashSet();
        for (Iterator iter = searchItemSelectedHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            SearchItemSelectedEventHandler handler = (SearchItemSelectedEventHandler) iter.next();
            try {
                handler.onSearchItemSelected(contents, contentsSource, isPrimaryWord);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a searchItemSelected event for listener "
                        + handler.toString(), t);
            }
        }
        searchItemSelectedHandlers.removeAll(removeListenerSet);
    }
    
    public void postReadingEvent(Integer readingEventType, Integer readingEventReason)
    {
        // Both values are required. A null in either one skips every handler after a single
        // warning, and the map path through postEvent produces such a null when a key is missing.
        if (readingEventType==null || readingEventReason==null) 
        {
            LOG.warning("Not posting reading event since at least one of the required parameters is null." +
                    " Event type :"+readingEventType+", Reason :" +readingEventReason);
            return;
        }

        Set removeListenerSet = new HashSet();
        for (Iterator iter = readingEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            ReadingEventHandler handler = (ReadingEventHandler) iter.next();
            try {
                handler.onReadingEvent(readingEventType, readingEventReason);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                // Only Exception is caught here, as in the page-drawn and booklet-starting posts,
                // so an Error ends the loop before the removal step.
                LOG.error("Exception while posting a reading event for listener " +
                        handler.toString(), e);
            }
        }
        readingEventHandlers.removeAll(removeListenerSet);
    }
    
    public void postPageDrawnEvent(Graphics graphics) 
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = pageDrawnHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            PageDrawnHandler handler = (PageDrawnHandler) iter.next();
            try {
                // The same Graphics object goes to every handler in turn, so state one handler
                // sets on it, such as colour or clip, is what the next handler starts from.
                handler.onPageDrawn(graphics);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a page drawn event for listener " +
                        handler.toString(), e);
            }
        }
        pageDrawnHandlers.removeAll(removeListenerSet);
    }

	public void postReaderBookletStartingEvent(ReaderBookletStartingEvent readerBookletStartinOpeningContext) 
    {
        // This uses the same outer and per-handler timing as the open-book post. Each per-handler
        // timer is dumped with the handler's toString after its call or logged failure.
        Profiler perfTime = new Profiler("perfScenario ReaderBookletStartingEvent", LOG);
        Set removeListenerSet = new HashSet();
        for (Iterator iter = readerBookletStartingHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            ReaderBookletStartingHandler handler = (ReaderBookletStartingHandler) iter.next();
            Profiler individualTime = new Profiler("perfScenario ReaderBookletStartingListener", LOG);
            try {
                handler.onReaderBookletStarting(readerBookletStartinOpeningContext);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a reader booklet starting event for listener " +
                        handler.toString(), e);
            }
            individualTime.dump(handler.toString());
        }
        readerBookletStartingHandlers.removeAll(removeListenerSet);
        perfTime.dump();
    }

    public void postStartActionsCloseEvent() 
    {
        // Go through the list 
        for (final StartActionsCloseEventHandler handler : startActionsCloseHandlers) {
            try {
                // There is no removal protocol: the flag is not touched, and these handlers stay
                // registered until a remove call. Only Exception is caught.
                handler.onStartActionsClose();
            }
            catch (Exception t) {
                LOG.error("Exception while posting Start Actions close event for listener "
                        + handler.toString(), t);
            }
        }
    }

    public void postEndActionsCloseEvent() 
    {
        // Go through the list
        for (final EndActionsCloseEventHandler handler : endActionsCloseHandlers) {
            try {
                // The end-actions handlers are walked in registration order with the same rules as
                // the start-actions ones.
                handler.onEndActionsClose();
            }
            catch (Exception t) {
                LOG.error("Exception while posting End Actions close event for listener "
                        + handler.toString(), t);
            }
        }
    }

    public void postCloseJITTEvent() 
    {
        for (final CloseJITTHandler handler : closeJITTHandlers) {
            try {
                // CloseJITT handlers come from a set, so each distinct handler is called once per
                // post, with no removal by request.
                handler.onCloseJITT();
            }
            catch (Exception t) {
                LOG.error("Exception while posting CloseJITT event for listener "
                        + handler.toString(), t);
            }
        }
    }

    public void postFontChangeEvent(FontChangeEvent fontChangeEvent)
    {
        Set removeListenerSet = new HashSet();
        for (Iterator iter = fontChangeEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            FontChangeEventHandler handler = (FontChangeEventHandler) iter.next();
            try {
                // Each handler receives the same FontChangeEvent object. The dispatch method also
                // reaches this one.
                handler.onFontChange(fontChangeEvent);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Throwable t) 
            {
                LOG.error("Exception while posting a Font Change Change event for listener "
                        + handler.toString(), t);
            }
        }
        fontChangeEventHandlers.removeAll(removeListenerSet);
    }
 
    public void postEvent(ReaderEvent event, Map map) 
    {
        // Events are matched by identity in this fixed order. Anything else, including a null
        // event, throws UnsupportedOperationException.
        if (ReaderEvent.LOW_DISK_MEMORY == event) {
            postLowDiskMemoryEvent();
        } else if (ReaderEvent.DOWNLOAD_ENQUEUED == event) {
            // Values are read by string key and cast: service and transfer for downloads, plus
            // path for post-processing. A missing key becomes null, and a value of the wrong type
            // throws ClassCastException.
            postDownloadEnqueuedEvent((TransferService) map.get("service"), (Transfer) map.get("transfer"));
        } else if (ReaderEvent.POST_PROCESS_DOWNLOAD == event) {
            postProcessDownloadEvent((TransferService) map.get("service"), (Transfer) map.get("transfer"),
                (String) map.get("path"));
        } else if (ReaderEvent.READING_EVENT == event) {
            // Only this branch tests for a null map, and it returns without posting when the map
            // is null.
            if (map == null) {
                return;
            } 
            // For example, a map holding ReadingEventType 3 but no ReadingEventReason passes null
            // as the reason, and postReadingEvent then posts nothing and logs a warning.
            postReadingEvent((Integer) map.get("ReadingEventType"),  (Integer) map.get("ReadingEventReason"));
        } else {
            throw new UnsupportedOperationException();
        }
    }
    
    public <T> boolean postSyncEvent(final SyncEvent<T> syncEvent)
    {
        // Delivery stops at the first handler that throws: that failure is logged, false is
        // returned, and later handlers do not see the event. The method returns true when every
        // handler returned normally, including when none is registered.
        for (final ReaderSyncHandler handler : readerSyncHandlers)
        {
            try {
                handler.onSync(syncEvent);
            }
            catch (Throwable t)
            {
                LOG.error("Exception while posting a Reader Sync event for listener "
                        + handler.toString(), t);
                return false;
            }
        }
        return true;
    }

	public void postOpenBEVEvent(String bevId) {
        // The open and close BEV posts share bevEventHandlers and the removal flag, so a request
        // during either one ends both kinds of event for that handler.
        Set removeListenerSet = new HashSet();
        for (final Iterator iter = bevEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            BEVEventHandler handler = (BEVEventHandler) iter.next();
            try {
                handler.onOpenBEV(bevId);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a Open BEV event for listener "
                        + handler.toString(), e);
            }
        }
        bevEventHandlers.removeAll(removeListenerSet);
	}

	public void postCloseBEVEvent(String bevId) {
        Set removeListenerSet = new HashSet();
        for (final Iterator iter = bevEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            BEVEventHandler handler = (BEVEventHandler) iter.next();
            try {
                handler.onCloseBEV(bevId);
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a Close BEV event for listener "
                        + handler.toString(), e);
            }
        }
        bevEventHandlers.removeAll(removeListenerSet);
	}

	/**
	 * fireDrawOverrideSet and fireDrawOverrideCleared are alternate names for the two draw
	 * override posts below and add nothing of their own.
	 */
	public void fireDrawOverrideSet() { postSetDrawOverrideEvent(); }

	public void fireDrawOverrideCleared() { postClearDrawOverrideEvent(); }

	public void postSetDrawOverrideEvent() {
        Set removeListenerSet = new HashSet();
        // This follows the snapshot-and-batch pattern. A handler asking for removal in
        // onSetDrawOverride no longer receives onClearDrawOverride either, since both use this one
        // set.
        for (final Iterator iter = drawOverrideHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            DrawOverrideHandler handler = (DrawOverrideHandler) iter.next();
            try {
                handler.onSetDrawOverride();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a Set DrawOverride event for listener "
                        + handler.toString(), e);
            }
        }
        drawOverrideHandlers.removeAll(removeListenerSet);
	}

	public void postClearDrawOverrideEvent() {
        Set removeListenerSet = new HashSet();
        for (final Iterator iter = drawOverrideHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            DrawOverrideHandler handler = (DrawOverrideHandler) iter.next();
            try {
                handler.onClearDrawOverride();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a Clear DrawOverride event for listener "
                        + handler.toString(), e);
            }
        }
        drawOverrideHandlers.removeAll(removeListenerSet);
	}

	public void postOpenXrayEvent() {
        Set removeListenerSet = new HashSet();
        // The open and close Xray posts share xrayEventHandlers in the same way, so removal during
        // either one ends both.
        for (final Iterator iter = xrayEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            XrayEventHandler handler = (XrayEventHandler) iter.next();
            try {
                handler.onOpenXray();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a Open Xray event for listener "
                        + handler.toString(), e);
            }
        }
        xrayEventHandlers.removeAll(removeListenerSet);
	}

	public void postCloseXrayEvent() {
        Set removeListenerSet = new HashSet();
        for (final Iterator iter = xrayEventHandlers.iterator(); iter.hasNext();)
        {
            this.removeRequested.set(false);
            XrayEventHandler handler = (XrayEventHandler) iter.next();
            try {
                handler.onCloseXray();
                if (shouldRemoveHandler())
                {
                    removeListenerSet.add(handler);
                }
            }
            catch (Exception e)
            {
                LOG.error("Exception while posting a Close Xray event for listener "
                        + handler.toString(), e);
            }
        }
        xrayEventHandlers.removeAll(removeListenerSet);
	}

    /**
     * Each one-line fire, notify and dispatch method in this block forwards its arguments
     * unchanged to a single post method and adds no behaviour of its own.
     */
    public void fireScreenInfoReady(ScreenInfo screenInfo, boolean isResize) { postPreRenderEvent(screenInfo, isResize); }
    public void fireNavigation(ReaderNavigationEvent readerNavigationEvent) { postNavigationEvent(readerNavigationEvent); }
    public void fireBookComplete(ReaderNavigationEvent readerNavigationEvent, BookCompleteHandler.BookCompleteEventSource source) {
        postBookCompleteEvent(readerNavigationEvent, source);
    }
    public void fireGotoPosition(Position from, int destination) { postGotoPositionEvent(from, destination); }
    public void fireZoomStart(MouseEvent e) { postZoomStartEvent(e); }
    public void fireZoomEnd() { postZoomEndEvent(); }

    /**
     * This is a plain field. Only updateCurrentPosition writes it and getCurrentPosition returns
     * it, and it stays null until the first update.
     */
    private Position currentPosition;

    /** Records the position shown, for the menus opened over it. */
    public void updateCurrentPosition(Position position) { currentPosition = position; }

    public Position getCurrentPosition() { return currentPosition; }

    /** After the main panel painted the page at the given position: tells the rendering-complete handlers (no viewport with no position, no book open). */
    public void firePostRenderingComplete(Position position) {
        ReaderUI ui = readerSdk.getReaderUI();
        // position acts only as a null test here. A present UI and a non-null position give the
        // UI's current viewport, otherwise handlers get null. For example,
        // firePostRenderingComplete(null) with a UI present still posts, with a null viewport.
        postRenderCompleteEvent(ui == null || position == null ? null : ui.getCurrentViewport());
    }

    /**
     * Saving goes through postSaveStateEvent, so the ordered copy with a LastPageReadProvider
     * first applies here too.
     */
    public void notifySaving(Book book) { postSaveStateEvent(book); }

    public void fireEvent(ReaderNavigationEvent readerNavigationEvent) { postNavigationEvent(readerNavigationEvent); }
    public void fireSearch(Book book, String searchString) { postContentSearchEvent(book, searchString); }
    public void fireSearchRestore(Book book, String key, int resultsFirstItem, List pageContentList) {
        postHistoryContentSearchEvent(book, key, resultsFirstItem, pageContentList);
    }
    public void firePagePainted(Graphics graphics) { postPageDrawnEvent(graphics); }
    public void fireNextPage(ScreenInfo position, Viewport viewport) { postNextPageEvent(position, viewport); }
    public void firePreviousPage(ScreenInfo position, Viewport viewport) { postPreviousPageEvent(position, viewport); }
    public void fireGotoPage(ScreenInfo current, Position destination, int result) {
        postGotoPositionCompleteEvent(current, destination, result);
    }
    public void fireBookShown(Book book) { postShownBookEvent(book); }
    public void firePan(MouseEvent e) { postPanEvent(e); }
    public void firePanStart(MouseEvent e) { postPanStartEvent(e); }
    public void firePanEnd() { postPanEndEvent(); }
    public void fireZoom(MouseEvent e) { postZoomEvent(e); }
    public void dispatchChromeShown() { postShownChromeEvent(); }
    public void dispatch(FontChangeEvent fontChangeEvent) { postFontChangeEvent(fontChangeEvent); }
    public void dispatchSearch(String contents, String contentsSource, boolean isPrimaryWord) {
        postSearchItemSelectedEvent(contents, contentsSource, isPrimaryWord);
    }
    public void fireAnnotationAdded(Annotation annotation) { postAddAnnotationEvent(annotation); }
    public void fireAnnotationRemoved(Annotation annotation) { postDeleteAnnotationEvent(annotation); }
    public void fireAnnotationUpdated(Annotation annotation) { postUpdateAnnotationEvent(annotation); }
    public void onContextSwitch(ReaderUIContext closingContext, ReaderUIContext openingContext) {
        postContextSwitchEvent(closingContext, openingContext);
    }
    public void fireAppStateLoaded(State state) { postReaderStateEvent(state); }
    public void fireGlobalStateLoaded(State state) { postGlobalStateReadyEvent(state); }
    public void notifyBevOpened(String bevId) { postOpenBEVEvent(bevId); }
    public void notifyBevClosed(String bevId) { postCloseBEVEvent(bevId); }
    public void postSelectionCardsShownEvent(Set cardNames, Element element, Element topLevelElement) {
        postShownSelectionDialogEvent(cardNames, element, topLevelElement);
    }
    /**
     * These return the same counts as getNumberOfNextPageHandlers and getNumberOfPrevPageHandlers.
     */
    public int getNextPageListenerCount() { return nextPageHandlers.size(); }
    public int getPreviousPageListenerCount() { return previousPageHandlers.size(); }

    /**
     * Whether plug-in event handling is enabled (the Registry switch). Only recorded: the post methods do not
     * consult it, and nothing in the reader turns it off.
     */
    private volatile boolean eventHandlingEnabled = true;

    public void setEventHandlingEnabled(boolean isEnabled) {
        // The field is volatile, so a value written here on one thread is seen by
        // isEventHandlingEnabled on any other thread.
        this.eventHandlingEnabled = isEnabled;
    }

    public boolean isEventHandlingEnabled() {
        return eventHandlingEnabled;
    }
}
