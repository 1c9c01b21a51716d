/*
 * Answers customer membership status per marketplace. It serves an unexpired entry from this
 * processor's own CustomerStatusCache, or else fetches plan types with a
 * KUPrimeCustomerStatusHandler on a background thread under a bounded wait. A successful fetch
 * writes the cache in a further async step, and when that write replaces an existing entry it
 * sends a CUSTOMER_STATUS_CACHE update through the manager to registered listeners. Each response
 * carries a callback to fetchCustomerStatus, which skips the cache, and each failure yields a
 * response with null plans.
 */
package com.amazon.ebook.kindlemembershipservice.manager;

import com.amazon.ebook.kindlemembershipservice.cache.CachePayLoad;
import com.amazon.ebook.kindlemembershipservice.cache.CacheUpdateNotification;
import com.amazon.ebook.kindlemembershipservice.cache.CustomerStatusCache;
import com.amazon.ebook.kindlemembershipservice.enums.CacheType;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.handlers.KUPrimeCustomerStatusHandler;
import com.amazon.ebook.kindlemembershipservice.helper.CustomerStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.request.CustomerMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.responses.CustomerStatusResponse;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils2;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;

public class CustomerStatusRequestProcessor {
	private static final Log LOG = Log.getLogger("CustomerStatusRequestProcessor");
	
	private MemberShipServiceManager serviceManager;

    private CustomerStatusCache customerStatusCache;

	/**
	 * Request timeout in milliseconds .
	 */
	private static final long defaultTimeoutMs = 10000;

	public CustomerStatusRequestProcessor(MemberShipServiceManager manager){
		this.serviceManager = manager;
        // A separate cache per processor instance, keyed by marketplace, unlike the singleton ASIN
        // cache.
        this.customerStatusCache = new CustomerStatusCache();
	}

    /**
     * Get the customer membership status.
     *
     * @param request Contains all the elements associated with a customer.
     * @return The CustomerStatusResponse object for the customer.
     */
	public CustomerStatusResponse getCustomerStatus(CustomerMemberShipStatusRequest request){
		CustomerStatusCacheEntry cacheEntry = customerStatusCache.getCustomerStatusEntry(request.getMarketplace());
        if(cacheEntry != null){
            if(!cacheEntry.isExpired()){
                LOG.info("returning from cache");
                // Cached responses pass true for both flags, a fresh network result passes true
                // then false, and the default responses pass false then true.
                return new CustomerStatusResponse(request,cacheEntry.getData(),true,true, (req)->this.fetchCustomerStatus(req));
            }else{
                // The expired entry is removed before fetching, so the later cache write finds no
                // existing entry and sends no update notification.
                customerStatusCache.remove(request.getMarketplace());
            }
        }
        return fetchCustomerStatus(request);
	}

    /**
     * @param request Contains all the elements associated with a customer.
     * @return The CustomerStatusResponse object for the customer.
     */
	public CustomerStatusResponse fetchCustomerStatus(CustomerMemberShipStatusRequest request){
        if(!CommunicationUtils2.isNetworkAvailable(true, true)){
            LOG.error("Internet connection is not available, hence returning default response");
            return new CustomerStatusResponse(request,null,false,true, (req)->this.fetchCustomerStatus(req));
        }

		long timeTosleep = request.getTimeout();
		// Zero or negative timeouts fall back to 10000 ms; a timeout of 500 waits 500 ms.
		if(request.getTimeout() <= 0){
			timeTosleep = defaultTimeoutMs;
		}

        CompletableFuture<List<PlanType>> future = CompletableFuture.supplyAsync(()->{
            try{
                KUPrimeCustomerStatusHandler customerHandler = new KUPrimeCustomerStatusHandler(request);
                customerHandler.execute();
                List<PlanType> plans = customerHandler.fetchPlanTypes();

                if (plans != null) {
                    // Need run cache logic in a new thread because we are running this in
                    // supplyAsync and we will wait on future.get until supplyAsync has returned
                    CompletableFuture.runAsync(() -> {
                        CustomerStatusCacheEntry cacheEntry = new CustomerStatusCacheEntry(System.currentTimeMillis(),plans);
                        // Only replacing a present entry notifies listeners; the first write for a
                        // marketplace is silent.
                        if(customerStatusCache.contains(request.getMarketplace())){
                            customerStatusCache.put(request.getMarketplace(), cacheEntry);
                            CachePayLoad.CachePayloadBuilder builder = new CachePayLoad.CachePayloadBuilder(plans, request.getMarketplace());
                            CacheUpdateNotification notification = new CacheUpdateNotification(CacheType.CUSTOMER_STATUS_CACHE,builder.build());
                            serviceManager.dispatchCacheUpdate(notification);
                        }
                        else {
                            customerStatusCache.put(request.getMarketplace(), cacheEntry);
                        }
                    });
                }
                // The cache write is not awaited, so a call made right after this returns may
                // still find no entry.
                return plans;
            }catch (Exception e){
                LOG.error("An exception has occurred while processing the handler.");
                // Any handler failure completes the future exceptionally and surfaces as an
                // exception from get below.
                throw new CompletionException(e);
            }
        });

        try{
            // On timeout the supplier keeps running and may still write the cache and notify
            // listeners later, although this call has already returned the default.
            List<PlanType> plans = future.get(timeTosleep, TimeUnit.MILLISECONDS);
            if(plans != null){
                return new CustomerStatusResponse(request,plans,true,false, (req)->this.fetchCustomerStatus(req));
            }else{
                // A null plan list is routed into the same catch as timeouts and handler errors.
                throw new Exception("response cannot be null");
            }
        }catch (Exception e){
            LOG.error("An exception occurred while processing the request." + e.getMessage());
            return new CustomerStatusResponse(request,null,false,true, (req)->this.fetchCustomerStatus(req));
        }
	}

    /**
     * Clear the customer status cache.
     */
    public void clearCache() {
        // Only the customer cache is cleared here; the manager clears the ASIN cache separately.
        customerStatusCache.clear();
    }

}
