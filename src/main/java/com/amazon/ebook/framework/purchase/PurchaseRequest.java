package com.amazon.ebook.framework.purchase;

/**
 * A buy or cancel request made to the purchase store, by its request id.
 */
public interface PurchaseRequest {

    String getRequestId();
}
