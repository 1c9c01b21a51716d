package com.amazon.ebook.kindlemembershipservice.request;

/**
 * Request to retrieve the status of an asin's membership eligibility
 */
public final class AsinMemberShipStatusRequest extends MemberShipRequest
{
    /**
     * Never null; the constructor rejects null.
     */
    private final String asin;

    /**
     * Stored as given. No unit or range is checked here.
     */
    private final long timeout;

    private final boolean refresh;
    /**
     * Constructor
     *
     * @param userId The id of the user
     * @param marketplace The marketplace
     * @param asin The asin
     * @param timeout The timeout
     * @param refresh Whether to refresh the status
     */
    public AsinMemberShipStatusRequest(final String userId, final String marketplace, final String asin, final long timeout, final boolean refresh)
    {
        super(userId, marketplace);

        // userId and marketplace are null-checked by the superclass first, so this check runs only
        // after they pass.
        if (asin == null)
        {
            throw new IllegalArgumentException("Asin cannot be null");
        }
        this.asin = asin;
        this.timeout = timeout;
        this.refresh = refresh;
    }

    public String getAsin()
    {
        return asin;
    }

    public long getTimeout()
    {
        return timeout;
    }

    public boolean isRefresh()
    {
        return refresh;
    }

}
