/*
 * Holds the outcome of a buy request as five optional strings, filled either from a JSON reply or
 * from a status alone. Values are read back through getters, and the same five keys turn the
 * object back into JSON, which also drives toString, equals and hashCode.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import org.json.simple.JSONObject;

public class BuyAsinResponse {

    private static final String executionResultKey = "executionResult";
    private static final String orderIdKey = "orderId";
    private static final String orderItemIdKey = "orderItemId";
    private static final String localizedMessageKey = "localizedMessage";
    private static final String responseCodeKey = "responseCode";

    private String executionResult;
    private String orderId;
    private String orderItemId;
    private String localizedMessage;
    private String responseCode;

    /**
     * Each field is read separately, so a missing key or a null object leaves just that field
     * null; non-string values are stored through toString, so a numeric responseCode of 200
     * becomes "200".
     */
    public BuyAsinResponse(final JSONObject responseObject) {

        executionResult = readString(responseObject, executionResultKey);
        orderId = readString(responseObject, orderIdKey);
        orderItemId = readString(responseObject, orderItemIdKey);
        localizedMessage = readString(responseObject, localizedMessageKey);
        responseCode = readString(responseObject, responseCodeKey);
    }

    /**
     * Builds a response carrying only a status, with the other four fields left null.
     */
    public BuyAsinResponse(final String executionResult) {

        this.executionResult = executionResult;
        orderId = null;
        orderItemId = null;
        localizedMessage = null;
        responseCode = null;
    }

    public String getExecutionResult() {
        return executionResult;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    private String readString(JSONObject responseObject, String key) {

        if (responseObject == null) {
            return null;
        }

        final Object value = responseObject.get(key);

        if (value == null) {
            return null;
        } else {
            return value.toString();
        }
    }

    /**
     * Null fields are still put under their keys, so every result has the same five keys.
     */
    public JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put(executionResultKey, executionResult);
        jsonObject.put(orderIdKey, orderId);
        jsonObject.put(orderItemIdKey, orderItemId);
        jsonObject.put(localizedMessageKey, localizedMessage);
        jsonObject.put(responseCodeKey, responseCode);

        return jsonObject;
    }

    public String toString() {

        return toJson().toJSONString();
    }

    /**
     * Two responses are equal when all five fields match, nulls included, because the comparison
     * is between the built JSON maps.
     */
    public boolean equals(Object o) {

        if (o == null || !(o instanceof BuyAsinResponse)) {
            return false;
        }

        final BuyAsinResponse other = (BuyAsinResponse) o;

        return toJson().equals(other.toJson());
    }

    public int hashCode() {

        return toJson().hashCode();
    }
}
