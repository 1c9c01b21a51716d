/*
 * Immutable result of one membership operation: a result code, a success flag and an optional
 * message.
 */
package com.amazon.ebook.kindlemembershipservice.helper;

import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;

public final class OperationResultData
{

    private final OperationResultCode resultCode;
    private final boolean isSuccessful;
    private final String message;

    public OperationResultData(OperationResultCode resultCode, boolean isSuccessful, String message)
    {
        super();
        this.resultCode = resultCode;
        this.isSuccessful = isSuccessful;
        this.message = message;
    }

    /** A result without a message (the borrow handler's form). */
    public OperationResultData(OperationResultCode resultCode, boolean isSuccessful)
    {
        // Results built this way have a null message.
        this(resultCode, isSuccessful, null);
    }

    public OperationResultCode getResultCode()
    {
        return resultCode;
    }

    /**
     * Alias of isSuccessful for callers that use the shorter name.
     */
    public boolean isSuccess() { return isSuccessful(); }

    public boolean isSuccessful()
    {
        return isSuccessful;
    }

    public String getMessage()
    {
        return message;
    }

}
