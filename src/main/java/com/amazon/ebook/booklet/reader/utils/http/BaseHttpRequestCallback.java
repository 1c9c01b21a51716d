package com.amazon.ebook.booklet.reader.utils.http;

/**
 * Provides a no-op implementation of the onRetry() method, so that subclasses
 * don't have to implement it if they do not intend to use it.
 */
public abstract class BaseHttpRequestCallback implements HttpRequestCallback {
    /**
     * Subclasses hear of retries by overriding this or notifyRetry.
     */
    @Override
    public void onRetry() {
        notifyRetry();
    }
}
