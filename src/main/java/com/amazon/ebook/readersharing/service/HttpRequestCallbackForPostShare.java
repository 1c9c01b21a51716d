/*
 * Passes on the result of a post-share request. The raw body goes to the listener without parsing.
 * Exceptions become NetworkErrorException and timeouts become TimeoutErrorException. The metrics
 * timer is stopped first in every case.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.readersharing.service.protocol.NetworkErrorException;
import com.amazon.ebook.readersharing.service.protocol.TimeoutErrorException;

/**
 * HTTP request callback implementation to handle the response of a PostShare request.
 */
class HttpRequestCallbackForPostShare extends AbstractHttpRequestCallback {
    private final PostShareServiceResponseListener listener;

    public HttpRequestCallbackForPostShare(PostShareServiceResponseListener listener,
            HttpRequestMetricsEventListener metricsListener) {
        super(metricsListener);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        metricsListener.onRequestComplete(request);
        // No status code is checked here, so the body is handed on whatever status reached this
        // callback.
        listener.onSuccess(result);
    }

    @Override
    public void onException(Exception exception) {
        metricsListener.onRequestComplete(request);
        listener.onError(new NetworkErrorException("Exception occured while making a request",
                exception));
    }

    @Override
    public void onTimeout() {
        metricsListener.onRequestComplete(request);
        listener.onError(new TimeoutErrorException("Response timed out"));
    }
}
