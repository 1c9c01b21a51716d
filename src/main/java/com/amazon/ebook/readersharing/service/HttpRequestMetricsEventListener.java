package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;

/**
 * An interface for receiving HTTP request metrics
 */
public interface HttpRequestMetricsEventListener {

    /**
     * When a request has completed (successfully, with an exception or by timing out), callback for request metrics.
     *
     * @param request request instance
     */
    void onRequestComplete(HttpRequest request);

    /**
     * When a request is re-tried, callback for request metrics.
     * 
     * @param request request instance
     */
    public void onRetry(HttpRequest request);
}
