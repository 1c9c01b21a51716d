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
    public default boolean performOperation(MemberShipOperationRequest request) { return postOperation(request); }

    /** The service implementation's name for {@link #performOperation}, which hands its calls on to it. */
    public boolean postOperation(MemberShipOperationRequest request);

    /**
     * @param request
     *            MemberShipOperationRequest to describe the request to perform
     *            the operation
     * @return OperationResponse describing the result of the operation
     */
    public default OperationResponse performOperationDetailed(MemberShipOperationRequest request) { return processOperation(request); }

    /** The service implementation's name for {@link #performOperationDetailed}, which hands its calls on to it. */
    public OperationResponse processOperation(MemberShipOperationRequest request);

    /**
     * @return true if service is ready, false otherwise.
     */
    public default boolean isReady() { return isServiceEnabled(); }

    /** The service implementation's name for {@link #isReady}, which hands its calls on to it. */
    public boolean isServiceEnabled();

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
    // Records an asin's price in the status cache; a service without a price cache ignores it.
    default void setCachedStatus(String asin, String priceCurrency, long price) { }

    /** Refreshes the cached asin statuses after an event (the implementation's; none to do by default). */
    default void refreshAsinStatusCache(String publicKey, String action, long secondsToSleep) { }

}
