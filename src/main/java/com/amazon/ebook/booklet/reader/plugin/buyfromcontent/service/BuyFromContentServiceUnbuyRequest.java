/*
 * Sends an unbuy, or cancel, request for an order that a buy-from-content purchase created, and
 * reports the outcome to an optional UnbuyResponseHandler. unbuy stores the cancel reason and then
 * waits on the purchase request's monitor for its BuyAsinResponse. Only an execution result of
 * order-created or mfa-order-created leads to executeWithRetry. attempt, the RetryableRequest
 * override, gets price info from the purchase request or a fresh synchronous getPrice call. It
 * then asks BuyFromContentService to build the purchase message and treats order-canceled as
 * success, which removes the stored buy response for the book.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyAsinResponseDataStoreAdapter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Sends an unbuy request for a completed buy-from-content order and reports the outcome to the handler.
 */

public class BuyFromContentServiceUnbuyRequest extends RetryableRequest {

    /**
     * Passed to the RetryableRequest constructor as its result type.
     */
    private static final int ASYNC_RESULT_TYPE = 1;
    
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Each wait on the purchase request lasts at most 15 seconds, so with MAX_ATTEMPTS of 3 the
     * buy response is awaited for about 45 seconds before unbuy gives up.
     */
    private static final long WAIT_MILLIS = 15000;
    
    private static final String ORDER_CANCELED_STATUS = "order-canceled";
    
    private static final Log LOG = Log.getLogger("BuyFromContentServiceUnbuyRequest ");

    private static final LogMessage BUY_FAILED_LOG_MESSAGE = new LogMessage("BuyFailedUnexpectedError",
            new String[] { "result" });

    private static final LogMessage UNBUY_FAILED_LOG_MESSAGE = new LogMessage(
            "UnbuyFailed", new String[] { "result" });

    private static final LogMessage RESPONSE_UNAVAILABLE_LOG_MESSAGE = new LogMessage(
            "BuyAsinResponseUnavailable");

    private Book book;
    private String asin;

    private final ContentPriceInfo.UnbuyResponseHandler unbuyHandler;
    private final BuyFromContentService buyFromContentService;

    /**
     * Either given by the constructor, for example when restored, or filled in by
     * waitForBuyResponse from the live purchase request.
     */
    private BuyAsinResponse buyAsinResponse = null;
    private PriceInfo priceInfo = null;
    private String cancelReason = null;
    
    private BuyFromContentServiceBuyAsinRequest purchaseRequest;
    
    public BuyFromContentServiceUnbuyRequest (Book book, String asin, BuyFromContentService buyFromContentService,
            ContentPriceInfo.UnbuyResponseHandler unbuyHandler, BuyAsinResponse response, BuyFromContentServiceBuyAsinRequest bsaRequest) {
        
        super(ASYNC_RESULT_TYPE);
        
        this.book = book;
        this.asin = asin;
        this.buyFromContentService = buyFromContentService;
        this.unbuyHandler = unbuyHandler;
        this.buyAsinResponse = response;
        this.purchaseRequest = bsaRequest;
    }

    @Override 
    protected Object attempt (int attemptNumber) {
        // priceInfo is cached after the first success, so later retries reuse it instead of
        // fetching again.
        ensurePriceInfo();
        
        // With a handler set, a missing priceInfo reports failure and ends this attempt without
        // sending anything.
        if(priceInfo == null) {
            LOG.error("Unable to retrieve priceInfo");
            if(unbuyHandler != null) {
                unbuyHandler.onUnbuyFailed();
                return null;
            }
        }
        
        // The returned status string decides the outcome; anything other than order-canceled
        // counts as a failed unbuy and is logged with that string.
        String result = buyFromContentService.buildPurchaseMessage(asin, buyAsinResponse, priceInfo, cancelReason);
        
        if (ORDER_CANCELED_STATUS.equals(result)) {
            ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
            
            Book currentBook = readerSDK.getCurrentBook() ;
            
            // When the reader's open book equals the stored one, its instance is used, so the data
            // store removal acts on the live Book object.
            if (currentBook != null && book.equals(currentBook)) {
                book = currentBook;
            }
            new BuyAsinResponseDataStoreAdapter(book).remove();
            if (unbuyHandler != null) {
                unbuyHandler.onUnbuySucceeded();
            }
        } else {
            LOG.logError(UNBUY_FAILED_LOG_MESSAGE, new String[] { result }, null);
            
            if(unbuyHandler != null) {
                unbuyHandler.onUnbuyFailed();
            }
        }
        
        return null;
    }

    /**
     * Entry point for cancelling: the reason is saved before waiting because attempt reads it
     * later when it builds the purchase message.
     */
    void unbuy(String cancelReason) {
        
        this.cancelReason = cancelReason; 
        
        // Wait for the buy response
        waitForBuyResponse();
            
        // A buy response that never arrived maps to "", which is reported as an unbuy failure.
        String executionResult = (buyAsinResponse != null) ? buyAsinResponse.getExecutionResult() : "";
        
        if(StringUtil.isEmpty(executionResult)) {
            if (unbuyHandler != null) {
                unbuyHandler.onUnbuyFailed();
            }
            return;
        }
        
        if ("order-created".equals(executionResult) || 
                "mfa-order-created".equals(executionResult)) {
            // Initiate the unbuy request here
            
            executeWithRetry();

        } else {
            // Any other non-empty result means no order exists to cancel, so this path only logs
            // and notifies no handler.
            LOG.logWarning(BUY_FAILED_LOG_MESSAGE, new String[] {executionResult},
                    "Buy failed for unexpected reason, no need to send unbuy request");
        }
    }

    /**
     * Prefers the increased price info kept by the purchase request; without one it runs a new
     * getPrice request, passing MAX_ATTEMPTS as its first argument, and blocks on fetchPriceInfo.
     */
    private void ensurePriceInfo() {
        
        if(priceInfo != null) {
            return;
        }
        
        if(purchaseRequest != null) {
            //  Get the price info from purchaseRequest
            priceInfo = purchaseRequest.getIncreasedPriceInfo();
        } else {
            // Get new tokens synchronously through the getPrice flow.
            LOG.info("Tokens not available, running getPrice again to get new tokens");
            BuyFromContentServiceGetPriceRequest request = new BuyFromContentServiceGetPriceRequest(MAX_ATTEMPTS, book, asin, buyFromContentService, null);
            priceInfo = request.fetchPriceInfo();
        }
    }

    private void waitForBuyResponse() {
        
        if(buyAsinResponse != null) {
            return;
        }
        
        if(purchaseRequest == null) {
            LOG.logError(RESPONSE_UNAVAILABLE_LOG_MESSAGE, null, "purchaseRequest is not available to wait on and BuyAsinResponse was not restored from sidecar.  This should not happen.");
            
            if (unbuyHandler != null) {
                unbuyHandler.onUnbuyFailed();
            }
            return;
        }

        int attempts = 0;
        // Waiting under the purchase request's own monitor lets a notify on that object wake this
        // thread as soon as the response is set.
        synchronized(purchaseRequest) {
            buyAsinResponse = purchaseRequest.getResponse();
            while(buyAsinResponse == null && attempts < MAX_ATTEMPTS) {
                try {
                    StringBuffer logmessage = new StringBuffer();
                    logmessage.append("Waiting on purchaseRequest to complete, attempt ");
                    logmessage.append(attempts + 1);
                    logmessage.append(" of ");
                    logmessage.append(MAX_ATTEMPTS);
                    LOG.info(logmessage.toString());
                    purchaseRequest.wait(WAIT_MILLIS);
                    // The counter advances only after wait returns normally, so an interrupt does
                    // not use up one of the three attempts, while a timeout or a wake-up does.
                    attempts = attempts + 1;
                } catch (InterruptedException e) {
                }
                // The response is re-read after every wake-up because a timeout, interrupt or
                // notify can all end the wait.
                buyAsinResponse = purchaseRequest.getResponse();
            }
        }
    }
}
