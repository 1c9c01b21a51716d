package com.amazon.ebook.framework.purchase;

/**
 * Thrown when a purchase or its cancel cannot be carried out or recorded.
 */
public class PurchaseException extends Exception {
    public PurchaseException(String message) {
        super(message);
    }

    /**
     * The cause is kept, so the failure beneath a purchase error is still reported.
     */
    public PurchaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
