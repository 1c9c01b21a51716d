package com.amazon.ebook.kindlemembershipservice.responses;

import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

/**
 * Response containing the result of a membership operation, either as a direct answer or through a notification
 */
public final class OperationResponse
{
    /**
     * Immutable result of an acquisition. Fields are stored as given, with no null checks.
     */
    private final String requestId;
    private final String asin;
    private final OperationResultCode resultCode;
    private final PlanType planType;
    /**
     * False on every locally built failure response, including CONNECTION_REQUIRED,
     * CONNECTION_ERROR, GENERIC_ERROR and OPERATION_TIMED_OUT.
     */
    private final boolean success;
    /**
     * Null on every locally built failure response.
     */
    private final String message;

    /**
     * Constructor.
     *
     * @param requestId The id the request
     * @param asin The asin of the book that is requested
     * @param resultCode This enum describes the result code of a borrow or acquire call.
     * @param planType The edition/membership for which the request is made
     * @param success is the operation completed Successfully ?
     * @param message message describing the result
     */
    /** A response without a message (the borrow handler's form). */
    public OperationResponse(final String requestId, final String asin, final OperationResultCode resultCode,
                             final PlanType planType, final boolean success)
    {
        this(requestId, asin, resultCode, planType, success, null);
    }

    public OperationResponse(final String requestId, final String asin, final OperationResultCode resultCode,
                             final PlanType planType, final boolean success, String message)
    {
        this.requestId = requestId;
        this.asin = asin;
        this.resultCode = resultCode;
        this.planType = planType;
        this.success = success;
        this.message = message;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public String getAsin()
    {
        return asin;
    }

    public OperationResultCode getResultCode()
    {
        return resultCode;
    }

    public PlanType getPlanType()
    {
        return planType;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
