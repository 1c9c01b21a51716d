package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyFromContentService;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.ContentPriceServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.VerifyLatestPriceCachedTask;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.util.Timer;
import java.util.TimerTask;

/**
 * All state is static, so constructing a new instance replaces the dependencies used by the
 * running timer and by future starts.
 */
public class NextInSeriesPriceTimer {

    private static ReaderSDK readerSdk;
    public static final long PRICE_CHECK_INTERVAL_MS = 14 * 60 * 1000; // 14 mins
    private static Timer timer = null;
    private static BuyFromContentService buyFromContentService;
    private static ContentPriceServiceImpl contentPriceService;

    /**
     * Creates an instance {@link NextInSeriesPriceTimer}
     *
     * @param readerSdk ReaderSdk required for getting the current book when starting the timer.
     * @param buyFromContentService Used for getting latest price.
     */

    public NextInSeriesPriceTimer(ReaderSDK readerSdk, BuyFromContentService buyFromContentService,ContentPriceServiceImpl contentPriceService) {
        NextInSeriesPriceTimer.readerSdk = readerSdk;
        NextInSeriesPriceTimer.buyFromContentService = buyFromContentService;
        NextInSeriesPriceTimer.contentPriceService = contentPriceService;
    }

    /**
     * Starts the timer, returns immediately if it is already started or if any of the references are null.
     */
    public static void startTimer() {
        // The timer is not started until the constructor has supplied both services.
        if (timer != null || buyFromContentService == null || contentPriceService==null) {
            // timer is already created.
            return;
        }

        NextInSeriesInfo info = NextInSeriesHelper.getNextInSeriesInfo(readerSdk.getCurrentBook());
        if(info == null){
            // info is null, we don't have to start the timer.
            return;
        }

        // A daemon thread, so the timer never blocks JVM shutdown. It runs immediately and then
        // every 14 minutes (840000 ms).
        timer = new Timer(true);
        // The ASIN is captured once at start, so a later change to the sidecar is not picked up
        // until a restart; a null ASIN is passed through unchanged.
        timer.schedule(new PriceCheckTask(info.getAsin()), 0, PRICE_CHECK_INTERVAL_MS);
    }

    private static void verifyLatestPrice(Book book, String asin) {
        new VerifyLatestPriceCachedTask(book, asin, buyFromContentService, contentPriceService.getPriceCache())
            .execute();
    }

    private static class PriceCheckTask extends TimerTask {

        private final String asin;

        /**
         * Creates an instance {@link PriceCheckTask}. Timer task responsible for launching the
         * latest price check.
         *
         * @param asin ASIN of the book.
         */
        public PriceCheckTask(String asin) {
            this.asin = asin;
        }

        @Override
        public void run() {
            // Reads the current book on every run, which may differ from the book that was open
            // when the timer started.
            verifyLatestPrice(readerSdk.getCurrentBook(), asin);
        }
    }

    public static void stopTimer() {
        if (timer == null) {
            // timer is already stopped.
            return;
        }

        timer.cancel();
        // Clearing the field allows a later startTimer to create a fresh Timer, since a cancelled
        // Timer cannot be reused.
        timer = null;
    }
    public static boolean isTimerRunning(){
        return timer!=null;
    }
}
