package com.amazon.ebook.booklet.reader.utils.http;

/**
 * Implementers of this interface are notified upon receiving
 * the web service response.
 */
public interface HttpRequestCallback {

    /**
     * Called when the HttpRequest succeeds
     *
     * @param response Response from the web service
     */
    void onSuccess(String response);

    /**
     * Called when an error ends the request with no retries left.
     */
    void onFailure(Exception e);

    /**
     * Called when the final attempt times out.
     */
    void onTimeout();

    /**
     * Called before each retry.
     */
    void onRetry();
}
