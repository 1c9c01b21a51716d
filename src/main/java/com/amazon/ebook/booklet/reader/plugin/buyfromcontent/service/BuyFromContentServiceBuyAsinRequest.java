/*
 * Runs one purchase of an ASIN with retries: each attempt fetches the current price, stops if the
 * price is invalid or above the original, and otherwise calls the buy service. finish drives the
 * attempts through executeWithRetry, wakes a thread waiting on this object, passes the final
 * response to the purchase handler and records metrics. cancel may be called from another thread,
 * and the volatile flag is checked between steps so that later steps are skipped. The latest buy
 * reply is kept for getResponse, and the fetched price that stopped or completed the purchase is
 * kept for getIncreasedPriceInfo.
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

public class BuyFromContentServiceBuyAsinRequest extends RetryableRequest {

    private final static Log LOG = Log.getLogger("BuyFromContentServiceBuyAsinRequest");

    private static final LogMessage buyAsinSuccessMessage = new LogMessage("BuyAsinSuccess", new String[] { "Attempt",
            "OriginalPrice", "NewPrice" });

    private static final LogMessage buyAsinFailureMessage = new LogMessage("BuyAsinFailure",
            new String[] { "ServerResponse" });

    private static final LogMessage priceIncreaseMessage = new LogMessage("PriceIncrease", new String[] {
            "OriginalPrice", "NewPrice" });

    private static final LogMessage buyAsinRetryMessage = new LogMessage("BuyAsinRetryAttempt", new String[] {
            "Attempt", "OriginalPrice", "NewPrice", "ServerResponse" });

    private static final String pendingResponseMessage = "Response not yet received";

    static final String orderCreatedStatus = "order-created";

    static final String mfaOrderCreatedStatus = "mfa-order-created";

    static final String priceIncreasedStatus = "price-increased";

    static final String invalidTokenStatus = "invalid-token";

    /**
     * Marks a price not yet known; with no original price info, originalPrice stays -1.0, so any
     * fetched price of zero or more counts as an increase, for example -1.0 < 2.99.
     */
    private final static float unsetPrice = -1.0f;

    /**
     * Returned on cancel, invalid price or error, where any handler call has already been made;
     * finish compares by identity, so handleResponse is skipped only for this instance.
     */
    private final static BuyAsinResponse emptyResponse = new BuyAsinResponse("");

    /**
     * Shared status-only response whose "price-increased" result sends handleResponse to the
     * price-increase branch.
     */
    private final static BuyAsinResponse priceIncreasedResponse = new BuyAsinResponse(priceIncreasedStatus);

    private final ContentPriceInfo.PurchaseResponseHandler purchaseHandler;

    private final BuyFromContentService buyFromContentService;

    private Book book;

    private String asin;

    private BuyAsinResponse response;

    private final ContentPriceAvailableBroadcaster priceAvailableBroadcaster;

    private PriceInfo increasedPriceInfo = null;

    private int attempt = -1;

    private float newPrice = unsetPrice;

    private float originalPrice = unsetPrice;

    /**
     * Written by cancel, possibly from another thread, and read between the steps of attempt and
     * before each handler call.
     */
    private volatile boolean cancelled = false;

    BuyFromContentServiceBuyAsinRequest(int attemptLimit, ContentPriceInfo.PurchaseResponseHandler purchaseHandler,
            BuyFromContentService buyFromContentService, ContentPriceAvailableBroadcaster priceAvailableBroadcaster,
            Book book, String asin, PriceInfo originalPriceInfo) {

        super(attemptLimit);

        this.purchaseHandler = purchaseHandler;
        this.buyFromContentService = buyFromContentService;

        this.book = book;
        this.asin = asin;

        this.priceAvailableBroadcaster = priceAvailableBroadcaster;

        // Without original price info originalPrice stays unset; a non-numeric amount makes
        // parsePrice throw here, out of the constructor.
        if (originalPriceInfo != null) {
            originalPrice = parsePrice(originalPriceInfo);
        }
    }

    /**
     * Blocks through all attempts. The waiter is woken before any handler call, and the buy-result
     * metric is skipped once cancelled.
     */
    void finish() {

        BuyAsinResponse result = (BuyAsinResponse) executeWithRetry();

        wakeWaiter();

        // Any result other than the sentinel is handled, including the shared price-increase
        // response.
        if (result != emptyResponse) {
            handleResponse(result);
        }

        if (!cancelled) {
            BuyFromContentServiceMetrics.recordBuyResult(result, asin);
        }
    }

    PriceInfo getIncreasedPriceInfo() {
        return increasedPriceInfo;
    }

    /**
     * Wakes one thread waiting on this object's monitor; synchronized because notify requires
     * holding it.
     */
    private synchronized void wakeWaiter() {
        notify();
    }

    /**
     * Synchronized with getResponse so a reader on another thread sees the reply set by attempt;
     * it stays null until buyAsin has returned.
     */
    private synchronized void setResponse(BuyAsinResponse newResponse) {
        response = newResponse;
    }

    synchronized BuyAsinResponse getResponse() {
        return response;
    }

    void cancel() {

        cancelled = true;
    }

    /**
     * Each attempt starts with a fresh single-try price fetch, which also stores and broadcasts
     * the price. Any exception, including a non-numeric price, goes to onError and ends the
     * attempt with the sentinel.
     */
    @Override
    protected Object attempt(int attemptNum) {

        if (cancelled) {
            return emptyResponse;
        }

        BuyAsinResponse result;
        attempt = attemptNum;
        // If no price info is returned, this placeholder stays the result, and handleResponse
        // reports it as a failure carrying this text.
        result = new BuyAsinResponse(pendingResponseMessage);

        try {
            PriceInfo priceInfo = new BuyFromContentServiceGetPriceRequest(1, book, asin, buyFromContentService,
                    priceAvailableBroadcaster).fetchPriceInfo();
            if (cancelled) {
                return emptyResponse;
            }

            if (priceInfo != null) {
                if (!priceInfo.isValid()) {
                    purchaseHandler.onInvalidPrice();
                    return emptyResponse;
                }
                newPrice = parsePrice(priceInfo);

                // The comparison is strict: original 1.99 and new 2.99 stops here, while equal
                // prices go on to buy. The fetched price is kept so the handler can report its
                // currency.
                if (originalPrice < newPrice) {
                    increasedPriceInfo = priceInfo;
                    return priceIncreasedResponse;
                }

                // Checked again right before the buy call, the last point at which cancelling
                // prevents the order.
                if (cancelled) {
                    return emptyResponse;
                }

                result = buyFromContentService.buyAsin(asin);

                setResponse(result);

                if (isOrderCreated(result) || isMfaOrderCreated(result)) {
                    ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
                    Book updatedBook = readerSDK.getCurrentBook();

                    // The current book replaces the stored one only when the two are equal, so the
                    // reply is saved against the newest instance of the same book.
                    if ((updatedBook != null) && (book.equals(updatedBook))) {
                        book = updatedBook;
                    }
                    final BuyAsinResponseDataStoreAdapter store = new BuyAsinResponseDataStoreAdapter(book);
                    store.save(null, result);

                    increasedPriceInfo = priceInfo;
                    return result;
                }
            }
        } catch (Exception exception) {

            purchaseHandler.onError(exception);

            return emptyResponse;
        }

        // An empty status or an invalid token yields null in place of a result, after logging the
        // attempt with both prices.
        if (StringUtil.isNullOrEmpty(result.getExecutionResult()) || isInvalidToken(result)) {
            logRetryAttempt(attemptNum, originalPrice, newPrice, result);
            result = null;
        }

        return result;
    }

    private float parsePrice(PriceInfo priceInfo) {

        return Float.parseFloat(priceInfo.getOurPriceAmount());
    }

    /**
     * Maps the status to one handler call and one device metric; the log and metric are written
     * even when cancelled, and the failure callback is made whether or not the request was
     * cancelled.
     */
    private void handleResponse(BuyAsinResponse result) {

        if (isOrderCreated(result)) {

            logPurchaseSuccess(attempt, originalPrice, newPrice);
            BuyFromContentServiceMetrics.recordDeviceBuyMetric("InlinePurchaseOrderCreated");

            if (!cancelled) {
                purchaseHandler.onPurchaseSucceeded();
            }

        } else if (isMfaOrderCreated(result)) {

            BuyFromContentServiceMetrics.recordDeviceBuyMetric("InlinePurchaseIsMFAChallenge");

            if (!cancelled) {
                purchaseHandler.onMfaChallenge(result.getLocalizedMessage());
            }

        } else if (isPriceIncreased(result)) {

            logPriceIncrease(originalPrice, newPrice);
            BuyFromContentServiceMetrics.recordDeviceBuyMetric("InlinePurchasePriceIncreased");

            if (!cancelled) {
                purchaseHandler.onPriceIncreased(originalPrice, newPrice, increasedPriceInfo.getOurPriceCurrency());
            }

        } else {

            logPurchaseFailure(result);
            BuyFromContentServiceMetrics.recordDeviceBuyMetric("InlinePurchaseException");

            purchaseHandler.onPurchaseFailed(result.getExecutionResult());
        }
    }

    private static void logPriceIncrease(float originalPrice, float newPrice) {

        String oldPriceStr = Float.toString(originalPrice);
        String newPriceStr = Float.toString(newPrice);

        LOG.logInfo(priceIncreaseMessage, new String[] { oldPriceStr, newPriceStr }, null);
    }

    private static void logPurchaseSuccess(int attempt, float originalPrice, float newPrice) {

        String attemptStr = Integer.toString(attempt);
        String originalPriceStr = Float.toString(originalPrice);
        // The -1.0 marker is logged as null rather than as a number.
        String newPriceStr = newPrice == unsetPrice ? null : Float.toString(newPrice);

        LOG.logInfo(buyAsinSuccessMessage, new String[] { attemptStr, originalPriceStr, newPriceStr }, null);
    }

    private static void logPurchaseFailure(BuyAsinResponse result) {

        LOG.logInfo(buyAsinFailureMessage, new String[] { result.getExecutionResult() }, null);
    }

    private static void logRetryAttempt(int attempt, float originalPrice, float newPrice, BuyAsinResponse result) {

        String attemptStr = Integer.toString(attempt);
        String originalPriceStr = Float.toString(originalPrice);
        String newPriceStr = Float.toString(newPrice);

        LOG.logInfo(buyAsinRetryMessage, new String[] { attemptStr, originalPriceStr, newPriceStr, result.getExecutionResult() }, null);
    }

    private static boolean isOrderCreated(BuyAsinResponse response) {

        return orderCreatedStatus.equals(response.getExecutionResult());
    }

    private static boolean isMfaOrderCreated(BuyAsinResponse response) {

        return mfaOrderCreatedStatus.equals(response.getExecutionResult());
    }

    private static boolean isInvalidToken(BuyAsinResponse response) {

        return invalidTokenStatus.equals(response.getExecutionResult());
    }

    private static boolean isPriceIncreased(BuyAsinResponse response) {

        return priceIncreasedStatus.equals(response.getExecutionResult());
    }
}
