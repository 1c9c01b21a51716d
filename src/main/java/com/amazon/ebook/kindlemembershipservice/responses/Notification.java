/*
 * Immutable record of one membership operation's outcome, built once and then only read.
 * OperationRequestProcessor fills it from an OperationResponse: the response's request id goes
 * into the marketplace field and its success flag into the owned field, so those two getters
 * return whatever the response held there.
 */
package com.amazon.ebook.kindlemembershipservice.responses;

import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;
import com.amazon.ebook.kindlemembershipservice.enums.OperationType;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

/**
 * Notification of a membership operation result
 */
public final class Notification
{
    private final String asin;
    private final OperationType operationType;
    private final PlanType planType;
    private final OperationResultCode resultCode;
    private final String marketplace;
    private final boolean owned;
    private final String message;

    /**
     * Arguments are stored as given, with no null checks, so every getter except isOwned may
     * return null.
     */
    public Notification(final String asin, final OperationType operationType, final PlanType planType,
                        final OperationResultCode resultCode, final String marketplace, final boolean owned,
                        final String message)
    {
        this.asin = asin;
        this.operationType = operationType;
        this.planType = planType;
        this.resultCode = resultCode;
        this.marketplace = marketplace;
        this.owned = owned;
        this.message = message;
    }

    public String getAsin()
    {
        return asin;
    }

    public OperationType getOperationType()
    {
        return operationType;
    }

    public PlanType getPlanType()
    {
        return planType;
    }

    public OperationResultCode getResultCode()
    {
        return resultCode;
    }

    public String getMarketplace()
    {
        return marketplace;
    }

    public String getMessage()
    {
        return message;
    }

    public boolean isOwned()
    {
        return owned;
    }
}
