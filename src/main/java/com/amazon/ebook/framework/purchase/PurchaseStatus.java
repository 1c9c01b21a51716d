package com.amazon.ebook.framework.purchase;

/**
 * The states of a purchase record: the purchase manager's states.
 */
public final class PurchaseStatus {

    /**
     * These are aliases of the manager's states, so they compare equal with == to states the
     * manager reports.
     */
    public static final PurchaseManager.PurchaseState PURCHASED = PurchaseManager.PurchaseState.PURCHASED;
    public static final PurchaseManager.PurchaseState CANCELED = PurchaseManager.PurchaseState.CANCELED;
    public static final PurchaseManager.PurchaseState FAILED_OR_UNKNOWN = PurchaseManager.PurchaseState.FAILED_OR_UNKNOWN;

    private PurchaseStatus() {
    }
}
