package com.amazon.ebook.kindlemembershipservice.responses;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.request.CustomerMemberShipStatusRequest;

import java.util.List;
import java.util.function.Function;

/**
 * Response containing the customer's membership eligibility
 */
public final class CustomerStatusResponse
{
    /**
     * Kept so getMarketplace and refresh can reuse the same request.
     */
    private final CustomerMemberShipStatusRequest request;
    private final List<PlanType> planTypes;
    private final boolean owned;
    private final boolean canRefresh;
    /**
     * Builds a new response from the stored request. It is not null-checked, so refresh calls it
     * directly.
     */
    private final Function<CustomerMemberShipStatusRequest, CustomerStatusResponse> refresher;

    /**
     * Constructor.
     *
     * @param request the original membership request for customer status
     * @param planTypes plan types of the customer
     * @param owned owned flag of the customer status
     * @param canRefresh whether this response may be refreshed
     * @param refresher a function that allows refreshing the customer status
     */
    public CustomerStatusResponse(final CustomerMemberShipStatusRequest request, final List<PlanType> planTypes, final boolean owned,
                                  final boolean canRefresh, final Function<CustomerMemberShipStatusRequest, CustomerStatusResponse> refresher)
    {
        this.request = request;
        this.planTypes = planTypes;
        this.owned = owned;
        this.refresher = refresher;
        this.canRefresh = canRefresh;
    }

    public String getMarketplace()
    {
        // Reads from the stored request, which is assumed non-null.
        return request.getMarketplace();
    }

    public List<PlanType> getPlanTypes()
    {
        return planTypes;
    }

    public boolean isOwned()
    {
        return owned;
    }

    /**
     * Returns whatever the refresher produces. This instance is not updated. The canRefresh flag
     * is not consulted here, so callers are expected to check it first.
     */
    public CustomerStatusResponse refresh()
    {
        return refresher.apply(request);
    }

    /**
     * Whether this response may be refreshed
     */
    public boolean canRefresh()
    {
        return canRefresh;
    }
}
