package com.amazon.ebook.framework.purchase;

import java.util.Map;

/**
 * The purchase manager as booklets use it: buy and cancel requests are sent to the server at once
 * (interactive) or queued as pending requests; records of purchases are added and removed.
 */
public interface PurchaseStore {

    boolean recordPurchase(String orderId, String asin, String requestId,
            PurchaseManager.PurchaseState result);

    Map getPurchases();

    /**
     * The pending buy and cancel requests. See PurchaseActions.toKey for how they are keyed.
     */
    Map getPurchaseActions();

    void addListener(PurchaseListener listener);

    void removeListener(PurchaseListener listener);

    /** Requests a purchase of quantity items of the asin under the request id. */
    void submitRequest(boolean interactive, String requestId, String asin, int quantity) throws PurchaseException;

    /** Requests the cancellation of a purchase. */
    void cancelPurchase(boolean interactive, String orderId, String asin, String requestId) throws PurchaseException;

    /** Whether requests are still waiting to be sent. */
    boolean hasPendingTransactions();

    /** Removes the record of a purchase. */
    boolean removeRecord(String orderId, String asin, String requestId);

    /** Removes a pending request. */
    boolean removeRequest(String requestId);

    /**
     * addRecord, getRecords and getRequests only delegate to recordPurchase, getPurchases and
     * getPurchaseActions. Implementations supply just those three.
     */
    default boolean addRecord(String orderId, String asin, String requestId, PurchaseManager.PurchaseState state) {
        return recordPurchase(orderId, asin, requestId, state);
    }

    default Map getRecords() { return getPurchases(); }

    default Map getRequests() { return getPurchaseActions(); }
}
