package com.amazon.ebook.kindlemembershipservice.request;

/**
 * Request to answer customer membership status
 */
public final class CustomerMemberShipStatusRequest extends MemberShipRequest
{
    /**
     * Stored as given. No unit or range is checked.
     */
    private final long timeout;

    /**
     * Constructor.
     *
     * @param userId user id of the customer
     * @param marketplace marketplace of the customer
     * @param timeout timeout
     */
    public CustomerMemberShipStatusRequest(final String userId, final String marketplace, final long timeout)
    {
        // Throws IllegalArgumentException if userId or marketplace is null.
        super(userId, marketplace);
        this.timeout = timeout;
    }

    public long getTimeout()
    {
        return timeout;
    }
}
