package com.amazon.ebook.kindlemembershipservice.enums;

/**
 * An enum representing operation types.
 */
public enum OperationType {
    /**
     * There are exactly two operation kinds, and code that switches on this enum must handle both.
     */
    BORROW_ASIN,
    PURCHASE_ASIN
}
