package com.amazon.ebook.readersharing.service;

/**
 * A callback factory class for the UpdateShare use case.
 */
public class HttpRequestCallbackForUpdateShareFactory {
    /**
     * A HTTP request callback factory method for UpdateShare API
     * @param listener a response listener
     * @param metadata metadata of the object being shared
     * @param metricsListener a listener for receiving HTTP request metrics
     * @return an instance of HttpRequestCallbackForUpdateShare
     */
    public static HttpRequestCallbackForUpdateShare create(ShareServiceResponseListener listener,
            ShareMetadata metadata, HttpRequestMetricsEventListener metricsListener) {
        // Returns a new callback on every call. The metadata passed in is the object the callback
        // works on.
        return new HttpRequestCallbackForUpdateShare(listener, metadata, metricsListener);
    }
}
