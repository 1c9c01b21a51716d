package com.amazon.ebook.readersharing.service;

/**
 * The HTTP request callback of the UpdateShare API, as the factory hands it out; the work is
 * done by UpdateShareCallback.
 */
public class HttpRequestCallbackForUpdateShare extends UpdateShareCallback {

    public HttpRequestCallbackForUpdateShare(ShareServiceResponseListener responseListener,
            ShareMetadata metadata, HttpRequestMetricsEventListener metricsListener) {
        // Passes all three arguments on unchanged; all behaviour is UpdateShareCallback's.
        super(responseListener, metadata, metricsListener);
    }
}
