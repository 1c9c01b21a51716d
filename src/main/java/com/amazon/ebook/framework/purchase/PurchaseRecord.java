/*
 * Holds one immutable purchase: order id, asin, request id, a PurchaseState and a creation time in
 * milliseconds. toJson writes these five fields under fixed lowercase keys, and fromJson reads the
 * same keys back into a new record, so the two methods must change together. The state is stored
 * as its name and restored through PurchaseState.valueOf, and the time is stored as a Long.
 */
package com.amazon.ebook.framework.purchase;

import com.amazon.ebook.framework.purchase.PurchaseManager.PurchaseState;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONObject;

/**
 * This class represents a purchase made by the user.
 */
public class PurchaseRecord {

    private final static String KEY_ORDER_ID = "orderid";

    private final static String KEY_ASIN = "asin";

    private final static String KEY_CREATED = "created";

    private final static String KEY_RESULT = "result";

    private final static String KEY_REQUEST_ID = "requestid";

    /**
     * Stored in place of an empty request id; it contains no dot, so PurchaseUtils.extractItemId
     * returns null for such records.
     */
    public static final String UNKNOWN = "unknown";

    private final String requestId;

    private final String asin;

    private final String orderId;

    private final PurchaseState state;

    private final long created;

    private PurchaseRecord() {
        this.asin = null;
        this.requestId = null;
        this.orderId = null;
        this.state = null;
        this.created = 0;
    }

    /**
     * Convenience ctor that uses the current time for creation date.
     */
    public PurchaseRecord(String orderId, String asin, String requestId,
            PurchaseState state) {
        this(orderId, asin, requestId, state, System.currentTimeMillis());
    }

    /**
     * Primary ctor.
     */
    public PurchaseRecord(String orderId, String asin, String requestId,
            PurchaseState state, long created) {
        this.asin = asin;
        this.orderId = orderId;

        // An id rejected here is replaced, so a record built with an empty id reports UNKNOWN, and
        // still does after a JSON round trip.
        if (StringUtil.isEmpty(requestId)) {
            // a missing request id is stored as UNKNOWN
            this.requestId = UNKNOWN;
        }
        else {
            this.requestId = requestId;
        }

        this.state = state;
        this.created = created;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put(KEY_ASIN, this.asin);
        json.put(KEY_ORDER_ID, this.orderId);
        json.put(KEY_REQUEST_ID, this.requestId);
        // Calls name() on the state, so a record whose state is null throws NullPointerException
        // here.
        json.put(KEY_RESULT, this.state.name());
        // Boxed as a Long because fromJson casts this value back to Long.
        json.put(KEY_CREATED, new Long(this.created));
        return json;
    }

    public String getAsin() {
        return this.asin;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public PurchaseState getState() {
        return this.state;
    }

    public long getCreated() {
        return this.created;
    }

    public static PurchaseRecord fromJson(JSONObject json) {
        PurchaseRecord record = null;
        if (json != null) {
            String asin = (String) json.get(KEY_ASIN);
            String requestId = (String) json.get(KEY_REQUEST_ID);
            String orderId = (String) json.get(KEY_ORDER_ID);
            PurchaseState result = PurchaseState.valueOf((String) json
                    .get(KEY_RESULT));
            // A missing created key leaves this null, and the next statement then throws
            // NullPointerException; a value that is not a Long fails the cast.
            Long created = (Long) json.get(KEY_CREATED);
            record = new PurchaseRecord(orderId, asin, requestId, result,
                    created.longValue());
        }
        return record;
    }
}
