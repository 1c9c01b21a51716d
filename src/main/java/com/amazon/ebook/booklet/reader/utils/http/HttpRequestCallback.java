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
    default void onFailure(Exception e) { onException(e); }

    /**
     * Told of a failure; callbacks that count failures implement this.
     */
    default void onException(Exception e) { }

    /**
     * Called when the final attempt times out.
     */
    void onTimeout();

    /**
     * Called before each retry.
     */
    void onRetry();

    /**
     * Tells the callback which request it answers (callers that keep the request call this).
     */
    default void setRequest(HttpRequest request) { }

    /**
     * Called on a retry, by the no-op onRetry of BaseHttpRequestCallback.
     */
    default void notifyRetry() { }
}
