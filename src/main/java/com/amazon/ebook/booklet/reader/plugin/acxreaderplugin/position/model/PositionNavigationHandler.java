/*
 * Registers ACX callbacks keyed by book position and, on each next-page event, gathers the
 * callbacks whose positions fall between the previous page start and the current page. Callbacks
 * live in a CallbackStore backed by a TreeMap, so entries are sorted by Position and
 * findCallbacksBetween can walk a tail map starting at the previous start. onNextPage passes the
 * gathered set to the inherited launchFirstCallback and refreshes the display only when that
 * returns true. buildLaunchRequest turns a callback's Position payload into a POSITION event, and
 * createPositionCache stores registered positions for the book under a fixed key.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc.ReaderEventPayload;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback.PositionCallbackInfo;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

/** Launches position based ACX callbacks when pages are turned */
public class PositionNavigationHandler 
extends AbstractPositionHandler 
implements NextPageHandler {
    private final static Log logger = PluginFactory.getLogger();
    /**
     * Key under which BookPositionCache keeps this handler's registered positions for a book.
     */
    private final static String CALLBACKS_KEY = "acxPositionCallbacks";
    
    public PositionNavigationHandler(AcxViewFactoryProxy viewFactory,
            AcxManager acxLauncher,
            ReaderSDK readerSDK) {
        // The TreeMap keeps the store sorted by key; findCallbacksBetween depends on this when it
        // casts getMap to SortedMap and calls tailMap.
        super(readerSDK,
                viewFactory,
                acxLauncher,
                new CallbackStore(new TreeMap()));
    }

    /** {@inheritDoc} */
    @Override
    protected void registerPositions(String acxId, Collection positions) {
        // Each position gets its own PositionCallbackInfo with auto popup set to true, and the
        // inherited addCallback files it in the store.
        for (Iterator positionIterator = positions.iterator(); positionIterator.hasNext();) {
            Position position = (Position) positionIterator.next();
            NavigationCallbackInfo callbackInfo = new PositionCallbackInfo(acxId, true, position);
            this.addCallback(callbackInfo);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public synchronized void onNextPage(ScreenInfo pageView, Viewport prevVP) {
        
        // The check skips building the log string when debug logging is off.
        if (Log.isDebugEnabled()) {
            logger.debug("Next page handled: prev=(" +
                    prevVP.getStart() +
                    "," +
                    prevVP.getEnd() +
                    "), curr=(" +
                    pageView.getViewport().getStart() +
                    "," +
                    pageView.getViewport().getEnd() +
                    ")");
        }

        // The current viewport comes first and the previous one second, matching the parameter
        // order of findCallbacksBetween.
        Set callbacks = findCallbacksBetween(pageView.getViewport(), prevVP);
        
        if (callbacks.isEmpty()) {
            if (Log.isDebugEnabled()) {
                logger.debug("No acxs found to launch between position " +
                        prevVP.getStart() +
                        " and " +
                        pageView.getViewport().getStart());
            }
            return;
        }
        
        if (launchFirstCallback(callbacks)) {
            readerSdk.refreshDisplay();
        }
    }

    /**
     * Treating positions as plain offsets, with previous page (100,200), current page (201,300)
     * and a non-null next start, callbacks at 100, 150, 201 and 250 give 150 and 201: 100 is
     * skipped and 250 ends the walk. With a null next start, 250 is also kept, and anything past
     * 300 ends the walk. The result is a TreeSet ordered by each callback's compareTo.
     */
    Set findCallbacksBetween(Viewport curVP, Viewport prevVP) {
        Set callbacks = new TreeSet();
        
        // Locking the store keeps the map from changing while its tail view is iterated.
        synchronized (callbackStore) {
            SortedMap callbacksMap = (SortedMap) callbackStore.getMap();
            
            // When sameViewport reports true, the stop test below never fires, so every entry from
            // the previous start onward is collected.
            boolean isSameViewport = sameViewport(curVP, prevVP);
            
            Iterator callbacksIter =
                callbacksMap.tailMap(prevVP.getStart()).entrySet().iterator();
    
            while (callbacksIter.hasNext()) {
                Map.Entry entry = (Map.Entry) callbacksIter.next();
                
                Position nextpos = (Position) entry.getKey();
                
                // An entry exactly at the previous page start is excluded. tailMap includes its
                // lower bound, so this entry would otherwise be collected.
                if (nextpos.equals(prevVP.getStart())) {
                    continue;
                }
                
                // Unless the viewport is unchanged, stop at the first position
                // that lies beyond the current page.
                if (!isSameViewport &&
                        (nextpos.compareTo(curVP.getStart()) > 0) &&
                        ((curVP.getNextStart() != null) ||
                                (nextpos.compareTo(curVP.getEnd()) > 0))) {
                    break;
                }         
     
                // Each map value is a collection of callbacks registered at that one position. All
                // of them are added.
                Iterator callbackIter = ((Collection) entry.getValue()).iterator();
    
                while (callbackIter.hasNext()) {
                    NavigationCallbackInfo navCallbackInfo =
                        (NavigationCallbackInfo) callbackIter.next();
    
                    callbacks.add(navCallbackInfo);
                }
            }
        }
        
        return callbacks;
    }
    
    /** {@inheritDoc} */
    @Override
    public ReaderEventPayload buildLaunchRequest(NavigationCallbackInfo callbackInfo) {
        ReaderEventPayload messageMap = new ReaderEventPayload();
        messageMap.setEventType(ReaderEventType.POSITION);
        // The payload is cast to Position, so only callbacks carrying a Position, such as
        // PositionCallbackInfo, can be passed here. Its serialized form is sent under the
        // "position" navigation key.
        messageMap.setNavigation("position" , ((Position)callbackInfo.getPayload()).serialize());
        return messageMap;
    }

    /** {@inheritDoc} */
    @Override
    public RegisteredPositionCache createPositionCache(Book book) {
        return new BookPositionCache(readerSdk, book, CALLBACKS_KEY);      
    }
}
