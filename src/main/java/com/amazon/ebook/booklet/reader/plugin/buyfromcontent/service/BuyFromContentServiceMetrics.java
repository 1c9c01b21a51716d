/*
 * Records inline-purchase metrics, using one metric name for both methods. recordBuyResult turns a
 * buy response, the target asin and the asin of the book currently open into a map of dimensions,
 * adding only values that are not null, and records it as one reading-stream event.
 * recordDeviceBuyMetric records a count of one for the same name, keyed by device type. Every
 * member is static, and no mutable state is shared between calls.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Records metrics for BuyFromContentServiceBuy.
 *
 */
public class BuyFromContentServiceMetrics {

	/**
	 * Used both as the reading-stream event name and as the device metric name, so the two records
	 * line up under one key.
	 */
	private static final String BUY_METRIC_NAME = "BuyFromContentServiceBuy";

    private static final String BUY_RESPONSE_PARSING_ERROR = "BuyResponseParsingError";

    private static final String PARSE_EXCEPTION = "ParseException";

    /**
     * The execution result of the buy response.
     */
    private static final String INLINE_PURCHASE_RESPONSE = "InlinePurchaseResponse";

    /**
     * The localized message of the buy response.
     */
    private static final String INLINE_PURCHASE_LOCALIZED_MSG = "InlinePurchaseLocalizedMsg";

    /**
     * The response code of the buy response.
     */
    private static final String INLINE_PURCHASE_RESPONSE_CODE = "InlinePurchaseResponseCode";

    /**
     * The asin of the currently open book.
     */
    private static final String BASE_ASIN = "BuyFromContentServiceBaseAsin";

    /**
     * The target asin of the purchase.
     */
    private static final String TARGET_ASIN = "BuyFromContentServiceTargetAsin";

    public static final String BUY_RESPONSE_PARSING_EXCEPTION = "BuyResponseParsingException";

    public static final String OFFER_RESPONSE_PARSING_EXCEPTION = "OfferResponseParsingException";

    public static final String INLINE_PURCHASE_IS_MFA_CHALLENGE = "InlinePurchaseIsMFAChallenge";

    public static final String INLINE_PURCHASE_ORDER_CREATED = "InlinePurchaseOrderCreated";

    public static final String INLINE_PURCHASE_MFA_ORDER_CREATED = "InlinePurchaseMfaOrderCreated";

    public static final String INLINE_PURCHASE_EXCEPTION = "InlinePurchaseException";

    public static final String INLINE_PURCHASE_PRICE_INCREASED = "InlinePurchasePriceIncreased";

    /**
     * How many times the event occurred.
     */
    public static final int METRIC_COUNT = 1;

    /**
     * This method is responsible for recording buy asin result.
     *
     */
    public static void recordBuyResult(BuyAsinResponse response, String targetAsin) {

        // A null response records nothing at all, not even the target asin passed alongside it.
        if (response == null) {
            return;
        }

       // The capacity of 5 matches the most entries that can be added below: three from the
       // response, the target asin and the base asin.
       Map dimensionsAndMetadata = new HashMap(5);

       if (response.getExecutionResult() != null) {
           dimensionsAndMetadata.put(INLINE_PURCHASE_RESPONSE,
                                     response.getExecutionResult());
       }

       if (response.getLocalizedMessage() != null) {
           dimensionsAndMetadata.put(INLINE_PURCHASE_LOCALIZED_MSG,
                                     response.getLocalizedMessage());
       }

       if (response.getResponseCode() != null) {
           dimensionsAndMetadata.put(INLINE_PURCHASE_RESPONSE_CODE,
                                     response.getResponseCode());
       }

       if (targetAsin != null) {
           dimensionsAndMetadata.put(TARGET_ASIN,
                                     targetAsin);
       }

       // If the SDK service, the current book, its metadata or its asin is null, the base asin is
       // simply left out and the event is still recorded.
       ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
       if (readerSDK != null) {
           Book b = readerSDK.getCurrentBook();
           if (b != null && b.getMetadata() != null && b.getMetadata().getASIN() != null) {
               dimensionsAndMetadata.put(BASE_ASIN,
                                         b.getMetadata().getASIN());
           }
       }

       // The event carries whatever subset was set. For example, a response with only a response
       // code and a null target asin, with no book open, gives a one-entry map.
       ReadingStreams.recordEvent(BUY_METRIC_NAME, dimensionsAndMetadata);
    }

    public static void recordDeviceBuyMetric(String deviceType)
    {
        // Records a count of one for the device type, separate from the dimensions of the event
        // above.
        DeviceMetricsCapture.recordMetric(BUY_METRIC_NAME, deviceType, 1, false);
    }
}
