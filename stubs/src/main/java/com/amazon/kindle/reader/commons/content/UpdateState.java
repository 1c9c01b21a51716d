// Stand-in for the device's reader commons API: the answers a content update check can give.
package com.amazon.kindle.reader.commons.content;

/**
 * Whether a content update may go ahead: ready, wait, failed (the update is dropped) or
 * retryable (asked again later).
 */
public enum UpdateState {
    READY(false, false),
    WAIT(false, true),
    FAILED(true, false),
    FAILED_ANNOTATION_UPLOAD_ERROR(true, false),
    FAILED_PLUGIN_WORDWISE_REJECTED(true, false),
    FAILED_PLUGIN_WORDWISE_RETRYABLE(false, true);

    private final boolean failure;
    private final boolean retryable;

    private UpdateState(boolean failure, boolean retryable) {
        this.failure = failure;
        this.retryable = retryable;
    }

    public boolean isFailure() {
        return failure;
    }

    public boolean isFailed() {
        return failure;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
