package com.amazon.ebook.framework.purchase;

import java.util.Map;

/**
 * The purchase manager as booklets use it: requests are submitted and cancelled, records added
 * and removed, by request id.
 */
public interface PurchaseStore {

    void requestBuy(boolean rememberPassword, String asin, String requestId,
            int autoDeliverItem) throws PurchaseException;

    void requestCancel(boolean rememberPassword, String asin, String orderId,
            String requestId) throws PurchaseException;

    boolean recordPurchase(String orderId, String asin, String requestId,
            PurchaseManager.PurchaseState result);

    Map getPurchases();

    Map getPurchaseActions();

    boolean isBusy();

    void addListener(PurchaseListener listener);

    void removeListener(PurchaseListener listener);

    /** Removes the record of a purchase. */
    boolean removeRecord(String orderId, String asin, String requestId);

    /** Removes a request (buy or cancel action). */
    boolean removeRequest(String requestId);

    default void submitRequest(boolean online, String requestId, String asin, int quantity) throws PurchaseException {
        requestBuy(online, asin, requestId, quantity);
    }

    default void cancelPurchase(boolean online, String requestId, String orderId, String asin) throws PurchaseException {
        requestCancel(online, asin, orderId, requestId);
    }

    default boolean addRecord(String orderId, String asin, String requestId, PurchaseManager.PurchaseState state) {
        return recordPurchase(orderId, asin, requestId, state);
    }

    default Map getRecords() { return getPurchases(); }

    default Map getRequests() { return getPurchaseActions(); }

    default boolean hasPendingTransactions() { return isBusy(); }
}
