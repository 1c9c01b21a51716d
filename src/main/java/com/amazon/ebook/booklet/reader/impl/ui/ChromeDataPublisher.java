/*
 * Forwards the reader's chrome state to reading streams. startListening, called through the
 * open-book handler, registers this object with the window manager target for the
 * visibility-change event, and stopListening, through the close-book handler, removes it, so
 * events arrive only between those two calls. onLipcEvent reads the status from each event and
 * makes static ReadingStreams calls for the up and down states. publishChromeData is a separate
 * path that looks up the reading streams service in the SDK on each call and passes the given data
 * to it.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

/**
 *   Publishes Chrome data for use by readingstreams
 */
public class ChromeDataPublisher implements CloseBookHandler<Book>, OpenBookHandler<Book>, LipcEventListener {

    /** The LOG object. */
    private static final Log LOG = Log.uf(ChromeDataPublisher.class.getSimpleName());

    /**
     * Used only to look up the reading streams service on each publish; the constructor rejects
     * null.
     */
    private final ReaderSDK readerSdk;
    
    // winmgr Lipc events
    private static final String EVENT_CHROME_VISIBILITY_CHANGE = "chromeVisiblityChange";
    private static final String EVENT_CHROME_UP = "chromeUp";
    private static final String EVENT_CHROME_DOWN = "chromeDown";
    
    private static final String WINDOW_MANAGER_TARGET = "com.torvolor.winmgr" ;
    
    public ChromeDataPublisher(final ReaderSDK readerSdk){
        Validate.requireNonNull(readerSdk);
        
        this.readerSdk = readerSdk;
    }
    
    /**
     * Passes the given chrome data to the reading streams service.
     */
    public void publishChromeData(final String data) {
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
                .getService(ReadingStreamsService.class);

        // If the SDK has no reading streams service, the data is dropped with a warning instead of
        // an exception.
        if (readingStreamsService == null) { // sanity check
            LOG.warning("Reading streams service not available; could not collect Chrome data");
            return;
        }

        // The publish runs inside a Runnable handed to the service, which captures the data
        // string; when it runs is up to the service.
        readingStreamsService.i(new Runnable() {
            public void run() {
                readingStreamsService.gA(ReadingStreamsIdentifiers.bBf, data);
            }
        });
    }

    /*
     *  (non-Javadoc)
     * @see com.amazon.kindle.util.lipc.LipcEventListener#onLipcEvent(com.amazon.kindle.util.lipc.LipcEvent)
     */
    public void onLipcEvent(LipcEvent event) {
        Validate.requireNonNull(event);

        // Other event names are ignored; the status is the first argument cast to String, so a
        // non-String argument throws ClassCastException.
        if ( EVENT_CHROME_VISIBILITY_CHANGE.equals( event.getEventName() ) ) {
            final String chromeStatus = (String) event.getArg( 0 );
            if( StringUtil.vI( chromeStatus ) ) {
                // Only the exact chromeDown and chromeUp strings trigger calls; any other status
                // does nothing.
                if ( EVENT_CHROME_DOWN.equals( chromeStatus ) ) {
                    ReadingStreams.LJ(ReadingStreamsIdentifiers.bBf);
                } else if (EVENT_CHROME_UP.equals( chromeStatus) ) {
                    ReadingStreams.gA(ReadingStreamsIdentifiers.dmp, ReadingStreamsIdentifiers.bBf);
                    ReadingStreams.LI(ReadingStreamsIdentifiers.bBf);
                }
            }
        }
    }

    @Override
    public void stopListening(Book event, boolean waitForResume) {
        try {
            // A failure here is logged, not thrown, so closing the book goes on.
            LipcService.getInstance().getDefaultSource().getTarget(WINDOW_MANAGER_TARGET)
                            .removeLipcEventListener(EVENT_CHROME_VISIBILITY_CHANGE, this);
        } catch (LipcException e) {
            LOG.warning("Could not deregister getting and publishing chrome visibility events", e);
        }
    }

    @Override
    public void startListening(Book event, boolean finishLoading) throws EventInvalidException {
        // Registration failures are only logged, so the book still opens but no visibility events
        // arrive.
        try {
            LipcService.getInstance().getDefaultSource().getTarget( WINDOW_MANAGER_TARGET )
                    .addLipcEventListener( EVENT_CHROME_VISIBILITY_CHANGE, this );
        } catch (LipcException e) {
            LOG.warning("Could not register for getting and publishing chrome visibility events", e);
        }
    }

}
