package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

/**
 * Store calls behind the buy-from-content flow. The retryable requests in this package call
 * getPriceInfo and buyAsin once per attempt.
 */
public interface BuyFromContentService {

    /**
     * Returns the price info for the given ASIN.
     *
     * @param asin
     * @return priceInfo object
     */
    PriceInfo getPriceInfo(String asin);

    /**
     * Send the buy request for the given ASIN.
     *
     * @param asin
     * @return the response describing the status of the buy request
     */
    BuyAsinResponse buyAsin(String asin);

    /**
     * Build the message describing the result of a purchase attempt.
     *
     * @param asin
     * @param buyAsinResponse
     * @param priceInfo
     * @param deviceType
     *
     * @return The message for the user describing the status of the purchase attempt.
     */
    String buildPurchaseMessage(String asin, BuyAsinResponse buyAsinResponse, PriceInfo priceInfo, String deviceType);

    /**
     * Refresh the service.
     */
    void refresh();
}
