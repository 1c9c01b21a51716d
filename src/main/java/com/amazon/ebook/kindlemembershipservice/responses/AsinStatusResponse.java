package com.amazon.ebook.kindlemembershipservice.responses;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

import java.util.List;

/**
 * Response containing the asin's membership eligibility
 */
public final class AsinStatusResponse
{
    private final String marketplace;
    private final String asin;
    /**
     * Stored by reference. Later changes to the caller's list show through this getter.
     */
    private final List<PlanType> planTypes;
    private final boolean owned;
    /**
     * Not final, but no setter exists. It can be null when no price data was passed.
     */
    private AsinProperties properties;

    /**
     * Constructor
     *
     * @param marketplace marketplace
     * @param asin asin
     * @param planTypes The list of plan types for the asin
     * @param owned if the customer owns this book
     * @param properties price related data for the given asin
     */
    public AsinStatusResponse(final String marketplace, final String asin, final List<PlanType> planTypes, final boolean owned,
                              final AsinProperties properties)
    {
        this.marketplace = marketplace;
        this.asin = asin;
        this.planTypes = planTypes;
        this.owned = owned;
        // Nothing here is null-checked. Every field holds exactly what the caller supplied.
        this.properties = properties;
    }

    public String getMarketplace()
    {
        return marketplace;
    }

    public String getAsin()
    {
        return asin;
    }

    public List<PlanType> getPlanTypes()
    {
        return planTypes;
    }

    public boolean isOwned()
    {
        return owned;
    }

    public AsinProperties getProperties() {
        return properties;
    }

}
