/*
 * Base for requests that may need several tries. executeWithRetry calls the subclass's attempt
 * with attempt numbers from 1 up to the limit given at construction, treats a null result as a
 * failure and stops at the first non-null one. The calling thread sleeps after a failed attempt.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

abstract class RetryableRequest {
    private static final Log LOG = Log.getLogger("BuyFromContentServiceRetryableRequest");
    private static final LogMessage ATTEMPT_MESSAGE = new LogMessage("RequestAttempt", new String[]{"Attempt"});
    private static final long RETRY_DELAY_MS = 250L;
    private final int maxAttempts;

    protected RetryableRequest(int maxAttempts) {
        // A limit below 1 is rejected, so attempt always runs at least once.
        if (maxAttempts < 1) {
            throw new IllegalArgumentException("Must make at least one attempt");
        } else {
            this.maxAttempts = maxAttempts;
        }
    }

    protected Object executeWithRetry() {
        Object result = null;

        for (int attemptNum = 1; attemptNum <= this.maxAttempts; ++attemptNum) {
            LOG.infoMessage(ATTEMPT_MESSAGE, new String[]{Integer.toString(attemptNum)}, (String) null);
            result = this.attempt(attemptNum);
            if (result != null) {
                break;
            }

            try {
                long totalDelay = 250L * (long) Math.pow(2.0, (double) this.maxAttempts);
                Thread.sleep(totalDelay);
            } catch (InterruptedException e) {
                LOG.warning("Retry delay was interrupted.");
            }
        }

        // Null when every attempt failed; otherwise the first non-null result.
        return result;
    }

    /**
     * Return null to ask for another try; attemptNum starts at 1.
     */
    protected abstract Object attempt(int attemptNum);
}
