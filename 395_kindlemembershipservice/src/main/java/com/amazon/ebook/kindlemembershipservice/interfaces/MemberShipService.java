package com.amazon.ebook.kindlemembershipservice.interfaces;

import com.amazon.ebook.kindlemembershipservice.enums.CacheType;
import com.amazon.ebook.kindlemembershipservice.request.AsinMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.request.CustomerMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.request.MemberShipOperationRequest;
import com.amazon.ebook.kindlemembershipservice.responses.AsinStatusResponse;
import com.amazon.ebook.kindlemembershipservice.responses.CustomerStatusResponse;
import com.amazon.ebook.kindlemembershipservice.responses.OperationResponse;

/**
 * MemberShipService service provider interface
 * 
 */
public interface MemberShipService
{

    /**
     * @param customerMemberShipStatusRequest
     *            CustomerMemberShipStatusRequest object to describe the request
     *            for customer status
     * @return CustomerStatusResponse object based on customer information to
     *         describe the customer status
     */
    public CustomerStatusResponse getCustomerStatus(CustomerMemberShipStatusRequest customerMemberShipStatusRequest);

    /**
     * @param asinrequest
     *            AsinMemberShipStatusRequest to describe the request to get the
     *            asin status
     * @return AsinStatusResponse describes the response for an asin status
     */
    public AsinStatusResponse getAsinStatus(AsinMemberShipStatusRequest asinrequest);

    /**
     * @param request
     *            MemberShipOperationRequest object to describe the request to perform the
     *            operation
     * @return true if operation is successfully finished, false otherwise
     */
    public boolean performOperation(MemberShipOperationRequest request);

    /**
     * @param request
     *            MemberShipOperationRequest to describe the request to perform
     *            the operation
     * @return OperationResponse describing the result of the operation
     */
    public OperationResponse performOperationDetailed(MemberShipOperationRequest request);

    /**
     * @return true if service is ready, false otherwise.
     */
    public boolean isReady();

    /**
     * Register a cache update listener for the given cache type
     * 
     * @param cacheType
     *            Cache type to indicate the listeners for specific cache types
     * @param listener
     *            CacheUpdateListener which listens to the notifications
     */
    void addCacheListener(CacheType cacheType, CacheUpdateListener listener);

    /**
     * Remove a cache update listener for the given cache type.
     * 
     * @param cacheType
     *            Cache type to indicate the listeners for specific cache types
     * @param listener
     *            CacheUpdateListener which listens to the notifications
     */
    void removeCacheListener(CacheType cacheType, CacheUpdateListener listener);

    /**
     * The price is a long here, while OffersResponse and AsinStatusCacheEntry hold it as a Double,
     * so a caller passing one of those must convert it.
     */
    void setCachedStatus(String asin, String priceCurrency, long price);

}
