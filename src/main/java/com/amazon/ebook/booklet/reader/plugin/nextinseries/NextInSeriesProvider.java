/*
 * Wires the next-in-series feature into the reader. initialize registers the plugin, an unbuy
 * dialog handler and four info factories, and gets the power service. When a book opens,
 * startNextInSeries refreshes the purchase services and attaches a screen-saver listener. For an
 * eligible book it then builds the price timer, and on a pool thread fetches and stores the
 * next-book info before starting that timer. A position change where the helper says the feature
 * should not show, or the book-closed path, calls pauseTimers to stop the timer and detach the
 * listener. The SDK and services live in static fields.
 */
package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyAsinResponseFactory;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PriceInfoFactory;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PurchaseStateFactory;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyFromContentService;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.ContentPriceServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.ui.UnbuyDialogHandler;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.store.service.ContentPriceService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public class NextInSeriesProvider extends ReaderPlugin implements GotoPositionHandler, CloseBookHandler<Book>,
        OpenBookHandler<Book>, ShownBookHandler<Book> {
    private static final Log LOG                 = Log.getLogger("NextInSeriesProvider");
    private static final String LOG_TAG = "NextInSeriesProvider";

    private static ReaderSDK readerSdk;

    private PowerService powerService;
    private PowerManagementStateListener powerStateListener;

    private static BuyFromContentService buyFromContentService;
    private static ContentPriceServiceImpl contentPriceService;

    private UnbuyDialogHandler unbuyDialogHandler;

    private Book currentBook;

    /**
     * Keeps the price timer from running while the device is in the screen saver, and restarts it
     * on wake only if this listener was the one that stopped it.
     */
    private class ScreenSaverListener implements PowerManagementStateListener {

        /**
         * Set only when this listener stopped a running timer, so waking up does not start a timer
         * that was not running when the screen saver began.
         */
        private boolean screenSaverActive = false;

        public void onPowerStateChanged(PowerManagementStateEvent event) {
            // The states are compared by contents, so any string instance with the same text
            // matches.
            if ("goingToScreenSaver".equals(event.getState())
                && NextInSeriesPriceTimer.isTimerRunning()) {
                NextInSeriesPriceTimer.stopTimer();
                screenSaverActive = true;
            }

            if ("outOfScreenSaver".equals(event.getState()) && screenSaverActive) {
                NextInSeriesPriceTimer.startTimer();
                screenSaverActive = false;
            }
        }
    }

    // Refreshes the purchase services and, for eligible books, fetches the next-in-series info
    // and starts the price timer.
    public void startNextInSeries(final Book book) {
        // The book is recorded before the eligibility check, so onGotoPosition can test it even
        // for an ineligible book.
        this.currentBook = book;
        // The services are looked up again on every open and kept in static fields. The cast
        // requires the registered price service to be a ContentPriceServiceImpl.
        contentPriceService = (ContentPriceServiceImpl) NextInSeriesProvider.readerSdk
                .getService(ContentPriceService.class);
        buyFromContentService = (BuyFromContentService) NextInSeriesProvider.readerSdk
                .getService(BuyFromContentService.class);
        buyFromContentService.refresh();

        // The listener is attached before the eligibility check, so it is present for ineligible
        // books too. It only acts on a running timer, and pauseTimers removes it.
        powerService.addPowerManagementStateListener(powerStateListener);

        if (!NextInSeriesHelper.isEligibleForNextInSeries(book)) {
            return;
        }

        // The new instance is not kept. After this the timer is driven only through its static
        // start, stop and running-check methods, so this construction comes before those calls.
        new NextInSeriesPriceTimer(readerSdk, buyFromContentService, contentPriceService);

        // get data from server
        // put NextInSeriesInfo in data store applicable to the book
        // and start price timer
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NextInSeriesService.saveNextInSeries(book);
                NextInSeriesPriceTimer.startTimer();
            }
        }, LOG_TAG);
    }

    @Override
    public void onGotoPosition(final Position position, final int reason) {
        // Pauses only when a book is set, that book already has next-in-series info, and the
        // helper says the feature should not show now. In every other case the timer keeps
        // running.
        if (currentBook != null && NextInSeriesHelper.isNextInSeriesAvailable(currentBook)
            && !NextInSeriesHelper.shouldShowNextInSeries(readerSdk)) {
            pauseTimers();
        }
    }

    public void onBookClosed(final Book book, final boolean forcedClose) {
        // The timer is stopped before the book's stored next-in-series data is cleared.
        pauseTimers();
        NextInSeriesHelper.clearNextInSeriesInfo(book);
    }

    @Override
    public int getPriority() {
        return 200;
    }

    @Override
    public long getDelayMillis() {
        return 0;
    }

    protected void initialize(final ReaderSDK readerSdk) throws BookException {
        // Stored statically because startNextInSeries and onGotoPosition read it, so this must run
        // before any book event arrives.
        NextInSeriesProvider.readerSdk = readerSdk;
        final Registry registry = NextInSeriesProvider.readerSdk.getRegistry();
        // Registering the plugin itself subscribes it to the position, open, close and shown
        // events it implements.
        registry.register(this);

        this.unbuyDialogHandler = new UnbuyDialogHandler(NextInSeriesProvider.readerSdk);
        registry.register(this.unbuyDialogHandler);

        // info factories
        registry.registerFactory(new NextInSeriesInfoFactory());
        registry.registerFactory(new PriceInfoFactory());
        registry.registerFactory(new BuyAsinResponseFactory());
        registry.registerFactory(new PurchaseStateFactory());

        // The listener is only created here. It is attached in startNextInSeries, so screen-saver
        // events are ignored until a book opens.
        powerService = (PowerService) NextInSeriesProvider.readerSdk.getService(PowerService.class);
        powerStateListener = new ScreenSaverListener();
    }

    protected void teardown() {
        final Registry registry = readerSdk.getRegistry();
        registry.unregister(this);

        // info factories
        registry.unregisterFactory(new NextInSeriesInfoFactory());
        registry.unregisterFactory(new PriceInfoFactory());
        registry.unregisterFactory(new BuyAsinResponseFactory());
        registry.unregisterFactory(new PurchaseStateFactory());
    }

    protected void onContentSdkReady(final ReaderContentSDK readerContentSdk) throws BookException {
    }

    protected void onStop() {
    }

    public String getName() {
        return LOG_TAG;
    }

    /**
     * Detaching the listener means a later exit from the screen saver cannot restart the timer
     * that was just stopped.
     */
    private void pauseTimers() {
        NextInSeriesPriceTimer.stopTimer();
        powerService.removePowerManagementStateListener(powerStateListener);
    }

    /**
     * Only records the book. Nothing is started or stopped, and the end-of-book flag is ignored.
     */
    public void setBook(final Book book, final boolean atEndOfBook) throws EventInvalidException {
        this.currentBook = book;
    }

    /** The event entry of OpenBookHandler (the flag is not used). */
    @Override
    public void onOpenBook(final IBook ibook, final boolean flag) {
        onBookOpened(ibook);
    }

    public void onBookOpened(final IBook ibook) {
        // The cast throws ClassCastException if the opened book is not a Book.
        startNextInSeries((Book) ibook);
    }

    public void onBookSet(final IBook ibook, final boolean atEndOfBook) throws EventInvalidException {
        setBook((Book) ibook, atEndOfBook);
    }

    /** The event entry of ShownBookHandler (no end-of-book flag: false). */
    @Override
    public void onBookShown(final IBook ibook) {
        onBookShown(ibook, false);
    }

    public void onBookShown(final IBook ibook, final boolean atEndOfBook) {
        onBookClosed((Book) ibook, atEndOfBook);
    }

}
