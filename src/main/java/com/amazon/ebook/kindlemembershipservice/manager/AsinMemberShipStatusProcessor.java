/*
 * Answers per-ASIN membership status requests, first from the shared AsinStatusCache and otherwise
 * by running a KUPrimeAsinStatusHandler on a background thread with a bounded wait. A cache hit is
 * served only when the entry is unexpired and the request does not ask for a refresh. Otherwise
 * the entry is dropped and the network path runs. The failure paths shown (no network, a timeout,
 * a handler error or a null result) all end in the same default response with no data.
 */
package com.amazon.ebook.kindlemembershipservice.manager;

import com.amazon.ebook.kindlemembershipservice.cache.AsinStatusCache;
import com.amazon.ebook.kindlemembershipservice.handlers.KUPrimeAsinStatusHandler;
import com.amazon.ebook.kindlemembershipservice.helper.AsinStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.request.AsinMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.responses.AsinProperties;
import com.amazon.ebook.kindlemembershipservice.responses.AsinStatusResponse;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class is responsible for processing asin wise membership status request and provide the asin wise response.
 */
public class AsinMemberShipStatusProcessor {

	private MemberShipServiceManager serviceManager;
    /**
     * The process-wide singleton, so its entries are shared with the manager's clearAsinCache and
     * the service's refresh loop.
     */
    private AsinStatusCache asinStatusCache;
	private static final Log LOG = Log.getLogger("AsinMemberShipStatusProcessor");

    /**
     * request timeout in millisecond .
     */
    private static final long defaultTimeoutMs = 10000;

	public AsinMemberShipStatusProcessor(MemberShipServiceManager manager){
		this.serviceManager = manager;
        asinStatusCache = AsinStatusCache.getInstance();
	}

    /**
     * Get the ASIN membership status for a book.
     *
     * @param request The asin specific status request.
     * @return The AsinStatusResponse for the asin requested.
     */

	public AsinStatusResponse getAsinStatus(AsinMemberShipStatusRequest request){
        LOG.debug("get asin request for asin:" + request.getAsin());

		if(asinStatusCache.contains(request.getAsin())){
            LOG.debug("get asin request for asin in cache:" + request.getAsin());
			AsinStatusCacheEntry cacheEntry = asinStatusCache.getAsinStatusEntry(request.getAsin());
            // A refresh request never returns cached data: it falls to the else branch, which
            // discards the entry even if it is still fresh.
            if(!cacheEntry.isExpired() && !request.isRefresh()){
                LOG.info("ASIN status response from cache: " + request.getAsin());
                AsinProperties asinProps = new AsinProperties();
                asinProps.setFormattedPrice(cacheEntry.getFormattedPrice());
                asinProps.setPriceCurrency(cacheEntry.getPriceCurrency());
                asinProps.setPrice(cacheEntry.getPrice());
                // The cached response is rebuilt from the entry's data and price fields. Its
                // fourth argument is true here and false in each default response below.
                return new AsinStatusResponse(request.getMarketplace(),request.getAsin(),cacheEntry.getData(),true,asinProps);
            }else{
                //Expired or refresh requested, removing the entry
                asinStatusCache.remove(request.getAsin());
            }
        }

        LOG.debug("asin status is not cached:" + request.getAsin());
        //Not cached, fetching the status over the network
        if (!CommunicationUtils2.isNetworkAvailable(true, true)) {
            LOG.error("Internet connection is not available, hence returning default response");
            return new AsinStatusResponse(request.getMarketplace(),request.getAsin(),null,false,null);
        }

        long timeTosleep = request.getTimeout();
        // A zero or negative timeout selects the default: a timeout of 0 waits up to 10000 ms,
        // while a timeout of 2500 waits 2500 ms.
        if(request.getTimeout() <= 0){
            timeTosleep = defaultTimeoutMs;
        }

        KUPrimeAsinStatusHandler handler = new KUPrimeAsinStatusHandler(request);
        HandlerTask task = new HandlerTask(handler);
		// runAsync without an executor runs the task on the common ForkJoinPool. A timed-out get
		// does not cancel it, so the task keeps running and whatever it later stores is never
		// read.
		CompletableFuture<Void> future = CompletableFuture.runAsync(task);

        try {
            future.get(timeTosleep, TimeUnit.MILLISECONDS);
            AsinStatusResponse asinResponse;
            // get returning normally means run has finished, so the response written on the pool
            // thread is visible here. A null result is turned into an exception so that it joins
            // the shared fallback below.
            if((asinResponse = task.getResponse()) != null){
                return asinResponse;
            }else{
                throw new InterruptedException("response cannot be null");
            }
        }catch (InterruptedException | ExecutionException | TimeoutException | CompletionException e){
            LOG.error("An exception occurred while processing the request." + e);
            if(Log.isDebugEnabled()){
                // The stack dumped is this calling thread's, not the pool thread's, and only when
                // debug logging is on.
                Thread.dumpStack();
            }
            return new AsinStatusResponse(request.getMarketplace(),request.getAsin(),null,false,null);
        }

	}

    /**
     * Class used to run the handler task async .
     */
    private class HandlerTask implements Runnable {
        private KUPrimeAsinStatusHandler handler;
        /**
         * Written only by run and read by getAsinStatus after the future completes. It stays null
         * if the handler returned nothing.
         */
        private AsinStatusResponse response;

        public HandlerTask(KUPrimeAsinStatusHandler task){
            handler = task;
        }
        @Override
        public void run() {
            try {
                handler.execute();
                response = handler.fetchAsinStatus();
            } catch (IOException | CommunicationException e) {
                LOG.error("An exception occurred when processing the handler.");
                // Rethrowing completes the future exceptionally, so the waiting get throws
                // ExecutionException and the caller returns the default response.
                throw new CompletionException(e);
            }
        }

        public AsinStatusResponse getResponse(){
            return response;
        }
    }


}
