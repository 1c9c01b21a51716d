/*
 * Fetches price info for an ASIN with retries through executeWithRetry, then optionally stages it
 * in the book's price store and broadcasts it to a listener.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PriceInfoDataStoreAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

public class BuyFromContentServiceGetPriceRequest extends RetryableRequest {

    private final BuyFromContentService buyFromContentService;

    private final Book book;

    private final String asin;

    private final ContentPriceAvailableBroadcaster priceAvailableBroadcaster;

    BuyFromContentServiceGetPriceRequest(int attemptLimit, Book book, String asin, BuyFromContentService buyFromContentService,
            ContentPriceAvailableBroadcaster priceAvailableBroadcaster) {

        super(attemptLimit);

        this.book = book;
        this.asin = asin;
        this.buyFromContentService = buyFromContentService;

        this.priceAvailableBroadcaster = priceAvailableBroadcaster;
    }

    /**
     * Always saves, so every fetch, including each one made by a buy attempt, updates the store.
     */
    PriceInfo fetchPriceInfo() {

        return loadPriceInfo(true);
    }

    /**
     * The result is staged over the currently stored value only when save is true, and broadcast
     * whenever a broadcaster was given, even if the result is null.
     */
    PriceInfo loadPriceInfo(boolean save) {

        final PriceInfo priceInfo = (PriceInfo) executeWithRetry();

        if (save) {
            final PriceInfoDataStoreAdapter store = new PriceInfoDataStoreAdapter(book);
            store.stage(store.load(), priceInfo);
        }
        if (priceAvailableBroadcaster != null) {
            priceAvailableBroadcaster.notifyPriceAvailable(priceInfo, book, asin);
        }
        return priceInfo;
    }

    @Override
    protected Object attempt(int attemptNum) {

        return buyFromContentService.getPriceInfo(asin);
    }
}
