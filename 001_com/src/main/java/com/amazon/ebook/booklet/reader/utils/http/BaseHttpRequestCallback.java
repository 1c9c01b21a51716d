package com.amazon.ebook.booklet.reader.utils.http;

/**
 * Provides a no-op implementation of the onRetry() method, so that subclasses
 * don't have to implement it if they do not intend to use it.
 */
public abstract class BaseHttpRequestCallback implements HttpRequestCallback {
    /**
     * Subclasses hear of retries only by overriding this.
     */
    @Override
    public void onRetry() {
        // no-op
    }
}
