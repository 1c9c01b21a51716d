package com.amazon.ebook.framework.purchase;

import java.util.Map;

/**
 * Request ids of purchases made for an ad (an item id plus a unique part), and counts of the
 * records and requests made for an ad.
 */
public class PurchaseIds extends PurchaseUtils {

    public static String getAdId(String requestId) {
        // The ad id is the item id part of the request id.
        return extractItemId(requestId);
    }

    public static int countRecords(String adId, Map records) {
        return countPurchasedByItemId(adId, records);
    }

    public static int countRequests(String adId, Map requests) {
        return countBuyActionsByItemId(adId, requests);
    }

    /**
     * How many purchases of the ad the customer requested that have no receipt yet. The requests
     * are kept in the purchase store of the booklet's context, which this static form does not
     * reach, so none are counted here (callers holding the store use countRequests).
     */
    public static int getPendingCount(String adId, String customerId) {
        // This counts against an empty map. Callers holding the store's action map use
        // countRequests for a real count.
        return countRequests(adId, java.util.Collections.EMPTY_MAP);
    }
}
