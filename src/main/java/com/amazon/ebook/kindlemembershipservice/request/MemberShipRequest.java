package com.amazon.ebook.kindlemembershipservice.request;

/**
 * Abstract class for membership requests
 */
public abstract class MemberShipRequest
{
    /**
     * Both fields are non-null once construction succeeds. Either null argument throws
     * IllegalArgumentException.
     */
    private final String ownerId;

    private final String marketplace;

    /**
     * Constructor.
     *
     * @param ownerId the owner id
     * @param marketplace the marketplace
     */
    public MemberShipRequest(final String ownerId, final String marketplace)
    {

        if (ownerId == null || marketplace == null)
        {
            throw new IllegalArgumentException("one of the required arguments is null");
        }

        this.ownerId = ownerId;
        this.marketplace = marketplace;
    }

    /**
     * The value passed to subclasses as userId.
     */
    public String getOwnerId()
    {
        return ownerId;
    }

    public String getMarketplace()
    {
        return marketplace;
    }

    /** Same as {@link #getMarketplace()}: what the handlers pass as a response's request id. */
}
