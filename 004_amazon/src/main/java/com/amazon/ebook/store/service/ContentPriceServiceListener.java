package com.amazon.ebook.store.service;

/**
 * onPriceError still passes a ContentPriceInfo, so a handler can tell which item failed, for
 * example by getAsin.
 */
public interface ContentPriceServiceListener {

    /**
     * This method will be called when price information has been successfully
     * loaded.
     */
    public void onPriceLoaded(ContentPriceInfo priceInfo);

    /** This method will be called if the price for this book is changed. */
    public void onPriceChanged(ContentPriceInfo priceInfo);

    /**
     * This method will be called if the price could not be obtained for this
     * item.
     */
    public void onPriceError(ContentPriceInfo priceInfo);
}
