/*
 * Names the outcomes an operation can report: borrow and purchase results, eligibility and
 * subscription states, and authentication, device, connection and timeout errors.
 */
package com.amazon.ebook.kindlemembershipservice.enums;

/**
 * An enum representing result codes for an action result.
 */
public enum OperationResultCode {
    /**
     * Ordinal positions follow declaration order, so inserting a constant shifts every later
     * ordinal.
     */
    BORROW_SUCCESS,
    BORROW_FAILED,
    BORROW_LIMIT_REACHED,
    ALREADY_BORROWED,
    ASIN_INELIGIBLE,
    CUSTOMER_INELIGIBLE,
    CUSTOMER_NOT_SUBSCRIBED,
    GENERIC_ERROR,
    AUTHENTICATION_FAILURE,
    UNSUPPORTED_PROGRAM,
    SUBSCRIBED_WITH_PAYMENT_PENDING,
    SUBSCRIBED_WITH_PAYMENT_PROBLEM,
    ITEM_ALREADY_OWNED,
    INVALID_DEVICE,
    INVALID_BENEFIT,
    CONNECTION_REQUIRED,
    CONNECTION_ERROR,
    OPERATION_TIMED_OUT,
    PURCHASE_SUCCESS,
    ALREADY_PURCHASED,
    MFA_REQUIRED,
    PRICE_CHANGE
}
