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
    void onPurchaseCompleted(PurchaseRecord record);
    
    /**
     * Called when a purchase is cancelled.
     * 
     * @param record the related purchase
     */
    void onPurchaseCancelled(PurchaseRecord record);
    
    /**
     * Called when a purchase action is updated.
     * 
     * @param action the related purchase action
     * @param success true if the operation processed successfully
     */
    void onActionUpdated(PurchaseAction action, boolean success);
}
