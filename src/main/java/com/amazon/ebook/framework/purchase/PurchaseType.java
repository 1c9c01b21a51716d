package com.amazon.ebook.framework.purchase;

/**
 * The kind of a purchase request: a purchase or the cancellation of one.
 */
public enum PurchaseType {
    /**
     * ordinal() and values() follow this order, so new kinds go at the end.
     */
    PURCHASE, CANCEL
}
