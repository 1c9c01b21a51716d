package com.amazon.ebook.kindlemembershipservice.handlers;

import com.amazon.ebook.kindlemembershipservice.cache.AsinStatusCache;
import com.amazon.ebook.kindlemembershipservice.helper.AsinStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.helper.OffersResponse;
import com.amazon.ebook.kindlemembershipservice.interfaces.StatusHandler;
import com.amazon.ebook.kindlemembershipservice.request.AsinMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.responses.AsinProperties;
import com.amazon.ebook.kindlemembershipservice.responses.AsinStatusResponse;
import com.amazon.ebook.kindlemembershipservice.util.BifrostRequestMiddleware;
import com.amazon.ebook.kindlemembershipservice.util.ConnectionUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/*
* Handler class that takes care of retrieving ASIN Status requested as part of KU Read Prime.
* */
public class KUPrimeAsinStatusHandler implements StatusHandler {
    private static final Log LOG = Log.getLogger("KUPrimeAsinStatusHandler");
    private AsinMemberShipStatusRequest request;
    private URLConnection offersConnection;
    private static final int MAX_RETRIES = 5;
    private static final long RETRY_DELAY_MS = 250;
    
    /**
     * Initialising with the request
     */
    public KUPrimeAsinStatusHandler(final AsinMemberShipStatusRequest request) {
        this.request = request;
    }
    
    /**
     * Opens the connection with the offers url.
     */
    @Override
    public void initializeConnections() throws MalformedURLException, IOException, CommunicationException {
        // Also called from the retry loop to replace the used connection before the next attempt.
        offersConnection = openOffersConnection();
        if(offersConnection == null) {
            throw new CommunicationException("cannot connect to offers url");
        }
        offersConnection.setReadTimeout(10000);
        applyRequestHeaders(offersConnection);
    }
    
    /**
     * Opens a connection for fetching tokens
     * @return URL connection for tokens request
     */
    private URLConnection openOffersConnection() throws MalformedURLException, IOException {
        // The offers endpoint and ASIN suffix are the same as in AcquisitionOperationHandler, so
        // cache entries from either handler are keyed by the same ASIN.
        String urlStr = ConnectionUtils.getDynamicConfigValue("url.membershipservice.ku.offer.endpoint");
        if (urlStr == null) {
            throw new MalformedURLException("url cannot be null");
        }
        StringBuffer sb = new StringBuffer(urlStr);
        sb.append(request.getAsin());
        urlStr = sb.toString();
        if(Log.isDebugEnabled()) {
            LOG.debug("Url for get offer :"+urlStr);
        }
        return ConnectionUtils.openConnection(new URL(urlStr));
    }

    /**
     * Applies standard request headers to the connection
     */
    private void applyRequestHeaders(final URLConnection urlConnection) {
        if (urlConnection == null) {
            return;
        }
        // No Cookie header is sent here, unlike the acquisition offers request, which includes
        // device cookies.
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("x-client-id", request.getOwnerId());
        headers.put("Accept", "application/json");
        headers.put("accept-encoding", "identity");
        headers.put("User-Agent", "Mozilla/5.0 (compatible) ");
        if(Log.isDebugEnabled()) {
            LOG.debug("Request HeaderMap is:"+headers);
        }
        HTTPUtil.setRequestHeaders(urlConnection, headers);
    }

    @Override
    public void closeConnections() {
    }
    
    /**
     * Fetches ASIN status  by performing the offers request through network and returns the result as ASINStatus Response.
     * 
     * @return A wrapper Object {@link AsinStatusResponse} describing asin status response.
     */
    public AsinStatusResponse fetchAsinStatus() throws CommunicationException, IOException{
        if(offersConnection == null) {
        	LOG.error("connection to url required for fetching tokens is null");
            throw new CommunicationException("offers url cannot be null");
        }
        
        OffersResponse offerResponse = null;
        String offersResponseBody = null;
        int retryCount = 0;
           
        // start retry loop
        while (retryCount <= MAX_RETRIES) { 
            retryCount++;
           
            offersResponseBody = BifrostRequestMiddleware.getInstance().doRequest(offersConnection);
            if(Log.isDebugEnabled()) {
                LOG.debug("The response of offers request:" + offersResponseBody);
            }
            // Built without a plan type, unlike the acquisition handler, which passes
            // request.getPlanType().
            offerResponse = new OffersResponse(offersConnection, offersResponseBody);
            // Need to create OfferResponse object to check for state
            // Check if the response indicates success if retry fails, a new connection is created

            if (offerResponse.isSuccessful()) {
                break; 
            }

            long delay = RETRY_DELAY_MS * (long) Math.pow(2, retryCount); 
            try {
                Thread.sleep(delay); 
                initializeConnections(); // reconnect
            } catch (InterruptedException e) {
                LOG.warning("Retry delay was interrupted.");
            }
        }
        
        // Only successful responses are cached. On failure the response is still returned below,
        // with isSuccessful false and whatever price fields the failed response yields.
        if(offerResponse.isSuccessful()) {
            AsinStatusCacheEntry asinEntry = new AsinStatusCacheEntry(System.currentTimeMillis(), offerResponse, offersResponseBody, offersConnection);
            // Overwrites any existing entry for the ASIN, so the acquisition handler sees the
            // latest successful status.
            AsinStatusCache.getInstance().putEntry(request.getAsin(), asinEntry);
            LOG.debug("Adding ASIN status entry to cache");
        } 
        
        final AsinProperties asinProps = new AsinProperties();
        asinProps.setFormattedPrice(offerResponse.getFormattedPrice());
        asinProps.setPriceCurrency(offerResponse.getPriceCurrency());
        asinProps.setPrice(offerResponse.getPrice());
        
        return new AsinStatusResponse(request.getMarketplace(), request.getAsin(), offerResponse.getAsinStatus(), offerResponse.isSuccessful(), asinProps);
    }
    
    /**
     * Initiates the ASIN status retrieval through network. The execution may depend on implementation of asin status handler for a particular ASIN.
     */
    @Override
    public Object execute() throws CommunicationException, IOException {
        return fetchAsinStatus();
    }  
}
