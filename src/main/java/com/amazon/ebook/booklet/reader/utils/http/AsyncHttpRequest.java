/*
 * Runs each attempt on a private single-thread executor, so post, get and put2 return at once with
 * an AbortCallback. The current attempt's Future is kept in submitted; starting another attempt,
 * including a retry from the base class, cancels it with interruption before queuing the next. A
 * final outcome or a user abort cancels pending work and shuts the executor down, so no further
 * attempts run on this object. Results reach the callback on the executor thread, and retries
 * exhausted by timeout on the timer thread.
 */
package com.amazon.ebook.booklet.reader.utils.http;

import com.amazon.ebook.util.log.Log;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Async implementation of HttpRequest
 *
 * Creates the connection on a background thread
 */
/*package*/ class AsyncHttpRequest extends AbstractHttpRequest implements WithHeaders {
    private static final Log LOG = Log.uf(AsyncHttpRequest.class.getSimpleName());
    private final ExecutorService executor;
    private Future submitted;
    private final HttpRequestCallback callback;
    /**
     * Volatile because abortByUser writes it under a lock while post and get read it without one;
     * once set, post and get queue nothing and return null.
     */
    protected volatile boolean aborted = false;

    /*package*/ AsyncHttpRequest(final RequestData requestData, final int timeoutMs,
                                 final int retries, final HttpRequestCallback callback, String appId) {
        super(requestData, timeoutMs, retries, callback, appId);
        this.executor = createExecutor();
        this.callback = callback;
    }

    /**
     * Protected so a subclass can supply another executor; a single thread keeps queued attempts
     * from overlapping.
     */
    protected ExecutorService createExecutor() {

        return Executors.newSingleThreadExecutor();
    }

    @Override
    public HttpRequest.AbortCallback post() {

        if (aborted) {
            LOG.info("Already aborted by user; doing nothing");
            return null;
        }

        if (submitted != null) {
            // Interrupts a still-running attempt so the new one replaces it rather than running
            // beside it.
            submitted.cancel(true);
        }
        submitted = executor.submit(new Runnable() {
            @Override
            public void run() {
                doPost();
            }
        });

        return new HttpRequest.AbortCallback() {
            @Override
            public void abort() {
                if (Log.beF()) {
                    LOG.debug("AbortCallback called");
                }
                abortByUser();
            }
        };
    }

    @Override
    public HttpRequest.AbortCallback get() {
        if (aborted) {
            LOG.info("Already aborted by user; doing nothing");
            return null;
        }
        if (submitted != null) {
            submitted.cancel(true);
        }
        submitted = executor.submit(new Runnable() {
            @Override
            public void run() {
                doGet();
            }
        });

        return new HttpRequest.AbortCallback() {
            @Override
            public void abort() {
                abortByUser();
            }
        };
    }

    @Override
    public HttpRequest.AbortCallback put2() {
        if (submitted != null) {
            submitted.cancel(true);
        }
        submitted = executor.submit(new Runnable() {
            @Override
            public void run() {
                doPut();
            }
        });

        return new HttpRequest.AbortCallback() {
            @Override
            public void abort() {
                abortByUser();
            }
        };
    }

    @Override
    protected void handleResponse(final String response) {
        if (submitted != null) {
            submitted.cancel(true);
        }
        callback.onSuccess(response);
        // Shutting down after notifying means no queued attempt or retry can start after success.
        executor.shutdownNow();
    }

    @Override
    protected void handleException(final Exception e) {
        cancelSubmitted();
        callback.onFailure(e);
    }

    @Override
    protected void handleRetriesExhausted() {
        cancelSubmitted();
        callback.onTimeout();
    }

    /**
     * Marks aborted before the base abort so later post and get calls do nothing; the base abort
     * ignores the call if an outcome was already handled, but the executor is shut down either
     * way.
     */
    private synchronized void abortByUser() {
        aborted = true;
        super.abort2();
        cancelSubmitted();
    }

    private void cancelSubmitted() {
        if (submitted != null) {
            submitted.cancel(true);
            // Cleared so a later call logs that nothing was pending.
            submitted = null;
            if (Log.beF()) {
                LOG.debug("submittedRequest should have been cancelled");
            }
        } else {
            if (Log.beF()) {
                LOG.debug("No submittedRequest found to cancel");
            }
        }
        executor.shutdownNow();
    }

    @Override
    public Map getHeaders() {
        // Response headers of the current connection, or null before one exists.
        return getResponseHeaders();
    }
}
