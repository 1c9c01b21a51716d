/*
 * Launches ACXs registered for the beginning or end of a book when the reader jumps there, or when
 * a next-page event leaves the viewport unchanged. Callbacks live in a CallbackStore keyed by
 * payload, so the strings beginning and end select the lists, and the inherited open-book handling
 * reloads them from a BookPositionCache stored under acxGotoCallbacks. Both event interfaces are
 * served by anonymous inner handlers: the class's own methods delegate to them, and the getters
 * hand them out separately.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc.ReaderEventPayload;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import java.util.HashMap;
import java.util.List;

/**
 * Handles GOTOs. If a goto to either the beginning or end of the book happens,
 * launch the first ACX registered for that destination.
 */
public class GotoCallbackHandler extends AbstractPositionHandler implements GotoPositionHandler, NextPageHandler
{
    private static final String GOTO_CALLBACKS_KEY = "acxGotoCallbacks";    
    private static final String BEGINNING_KEY = "beginning";
    private static final String END_KEY = "end";

    private GotoPositionHandler gotoHandler;
    private NextPageHandler nextPageHandler;

    public GotoCallbackHandler(ReaderSDK readerSdk, AcxViewFactoryProxy viewFactory, 
            AcxManager acxLauncher)
    {
        // Each handler instance gets its own HashMap-backed store.
        super(readerSdk, viewFactory, acxLauncher, new CallbackStore(new HashMap()));
        this.gotoHandler = new GotoPositionHandler() {
            public void onGotoPosition(Position position, int type)
            {
                List callbacks = null;
                // 2: end of the book, 1: beginning of the book
                if (2 == type)
                {
                    callbacks = callbackStore.getCallbacks(END_KEY);
                    // For a type with no registrations launchFirstCallback gets an empty list and
                    // returns false, so nothing opens; its result is ignored, and type values
                    // other than 1 and 2 do nothing.
                    launchFirstCallback(callbacks);
                }
                else if (1 == type)
                {
                    callbacks = callbackStore.getCallbacks(BEGINNING_KEY);
                    launchFirstCallback(callbacks);
                }
            }
        };        
        
        this.nextPageHandler = new NextPageHandler() {
            public void onNextPage(com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo page, Viewport viewport)
            {
                if ( viewport == null || page == null )
                {
                    return;
                }
                // When the page's viewport and the given viewport have equal start and end, the
                // end-of-book callbacks are launched; a null page or viewport returns earlier
                // because sameViewport would dereference both.
                if ( sameViewport(page.getViewport(), viewport))
                {
                    List callbacks = callbackStore.getCallbacks(END_KEY);
                    launchFirstCallback(callbacks);
                }
            }
        };
    }

    public ReaderEventPayload buildLaunchRequest(NavigationCallbackInfo info)
    {
        ReaderEventPayload payload = new ReaderEventPayload();
        payload.setEventType(ReaderEventType.POSITION);
        // The launched ACX gets a position event whose navigation name is goto and whose value is
        // the callback's payload string, beginning or end.
        payload.setNavigation(NavigationCallbackInfo.NAME_GOTO, (String)info.getPayload());

        return payload;
    }


    public RegisteredPositionCache createPositionCache(Book book)
    {
        return new BookPositionCache(readerSdk, book, GOTO_CALLBACKS_KEY);
    }

    public GotoPositionHandler getGotoPositionHandler()
    {
        return gotoHandler;
    }

    public NextPageHandler getNextPageHandler()
    {
        return nextPageHandler;
    }


    /**
     * Delegates to the inner handler, so registering either this object or the result of
     * getGotoPositionHandler behaves the same.
     */
    public void onGotoPosition(Position position, int type)
    {
        gotoHandler.onGotoPosition(position, type);
    }

    public void onNextPage(com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo page, Viewport viewport)
    {
        nextPageHandler.onNextPage(page, viewport);
    }    
    
}
