package com.amazon.ebook.readersharing.service;

/**
 *  A factory class for HttpRequestCallbackForPostShare instances.
 */
public class HttpRequestCallbackForPostShareFactory {

    /**
     * A HTTP request callback factory method for PostShare API
     *
     * @param listener a response listener
     * @param metricsListener a listener for receiving HTTP request metrics
     * @return an instance of HttpRequestCallbackForPostShare
     */
    public static HttpRequestCallbackForPostShare create(PostShareServiceResponseListener listener, HttpRequestMetricsEventListener metricsListener) {
        // Returns a new callback on every call. Each callback tracks a single request.
        return new HttpRequestCallbackForPostShare(listener, metricsListener);
    }
}
