package com.amazon.ebook.framework.purchase;

/**
 * Helpers of the pending purchase actions.
 */
public class PurchaseActions extends PurchaseUtils {

    /** @return the key of a request's action in the action map: the request's item id */
    public static String toKey(String requestId) {
        // Different requests for the same item share one key in the action map.
        return extractItemId(requestId);
    }
}
