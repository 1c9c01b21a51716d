package com.amazon.ebook.readersharing.service;

/**
 * A HttpRequestCallbackFactory class for the CreateShare use case.
 */
public class HttpRequestCallbackForCreateShareFactory {
    
    /**
     * A factory method
     * @param listener a callback object that process results of a call made with {@link HttpRequestCallbackForCreateShare}
     * @param metadata metadata of the object being shared
     * @param metricsListener a listener for receiving HTTP request metrics
     * @return an instance of {@link HttpRequestCallbackForCreateShare}
     */
    public static HttpRequestCallbackForCreateShare create(ShareServiceResponseListener listener, 
            ShareMetadata metadata, HttpRequestMetricsEventListener metricsListener) {
        // Returns a new callback on every call. A callback holds per-request state, so one
        // instance must not serve two requests.
        return new HttpRequestCallbackForCreateShare(listener, metadata, metricsListener);
    }
}
