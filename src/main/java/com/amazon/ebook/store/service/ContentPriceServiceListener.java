package com.amazon.ebook.store.service;

/**
 * onPriceError still passes a ContentPriceInfo, so a handler can tell which item failed, for
 * example by getAsin.
 * <p>
 * Listeners of several generations name the three callbacks differently; each name below passes on
 * to the next, so the service calls the first name of a family and reaches whichever one a listener
 * wrote. d/e/f are the three callbacks in declaration order (loaded, changed, error).
 * A listener that only knows onPriceUpdated hears of both loaded and changed prices.
 */
public interface ContentPriceServiceListener {

    /**
     * This method will be called when price information has been successfully
     * loaded.
     */
    public default void onPriceLoaded(ContentPriceInfo priceInfo) { onPriceReady(priceInfo); }

    default void onPriceReady(ContentPriceInfo priceInfo) { onPriceAvailable(priceInfo); }

    default void onPriceAvailable(ContentPriceInfo priceInfo) { onPriceReceived(priceInfo); }

    default void onPriceReceived(ContentPriceInfo priceInfo) { d(priceInfo); }

    default void d(ContentPriceInfo priceInfo) { onPriceUpdated(priceInfo); }

    /** This method will be called if the price for this book is changed. */
    default void onPriceChanged(ContentPriceInfo priceInfo) { onPriceUpdated(priceInfo); }

    /** A price arrived or changed; nothing by default. */
    default void onPriceUpdated(ContentPriceInfo priceInfo) { }

    /**
     * This method will be called if the price could not be obtained for this
     * item.
     */
    public default void onPriceError(ContentPriceInfo priceInfo) { onPriceFailed(priceInfo); }

    default void onPriceFailed(ContentPriceInfo priceInfo) { onPriceUnavailable(priceInfo); }

    default void onPriceUnavailable(ContentPriceInfo priceInfo) { f(priceInfo); }

    default void f(ContentPriceInfo priceInfo) { }

    /** The service skipped fetching a price (nothing to show); nothing by default. */
    default void onPriceSkipped(ContentPriceInfo priceInfo) { }

    /** A purchase or an unbuy of the item began (the price service tells its listeners); nothing by default. */
    default void onPurchaseStarted(ContentPriceInfo priceInfo) { }

    default void onUnbuyStarted(ContentPriceInfo priceInfo) { }
}
