package com.amazon.ebook.framework.purchase;

/**
 * This interface is used to listen to purchase/cancel events. The listener is added to the 
 * PurchaseManager.
 */
public interface PurchaseListener {
    
    /**
     * Called when a purchase is completed.
     * 
     * @param record the related purchase
     */
    default void onPurchaseCompleted(PurchaseRecord record) { onRecordAdded(record); }
    
    /**
     * Called when a purchase is cancelled.
     * 
     * @param record the related purchase
     */
    default void onPurchaseCancelled(PurchaseRecord record) { onRecordRemoved(record); }
    
    /**
     * Called when a purchase action is updated.
     * 
     * @param action the related purchase action
     * @param success true if the operation processed successfully
     */
    default void onActionUpdated(PurchaseAction action, boolean success) { onRequestResult(action, success); }

    /** A purchase record was added to the store (a purchase completed). */
    /** The purchase manager's names: a purchase completed, a purchase cancelled, a request failed. */
    default void onPurchase(PurchaseRecord record) { onPurchaseCompleted(record); }

    default void onCancel(PurchaseRecord record) { onPurchaseCancelled(record); }

    /** @param requestRemoved whether the failed request was dropped from the pending list */
    default void onFailure(PurchaseRequest request, boolean requestRemoved) { onRequestResult(request, false); }

    void onRecordAdded(PurchaseRecord record);

    /** A purchase record was removed (a purchase was cancelled). */
    void onRecordRemoved(PurchaseRecord record);

    /** A buy or cancel request was processed. */
    void onRequestResult(PurchaseRequest request, boolean success);
}
