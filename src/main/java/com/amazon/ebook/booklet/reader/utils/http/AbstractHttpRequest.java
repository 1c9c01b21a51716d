/*
 * Runs one HTTP request with a timeout, retries and a single final outcome. Subclasses call
 * doPost, doGet or doPut, which set the method, start the timer and run an HttpFunction on a
 * connection; its result goes to handleSuccess, any exception to handleError, and the timer's
 * expiry to handleTimeout. A failure or timeout first spends a retry by calling post, put2 or get
 * again. Otherwise the atomic handled flag lets only the first of success, error, timeout or abort
 * through to the subclass hooks, and every later outcome is only logged.
 */
package com.amazon.ebook.booklet.reader.utils.http;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract implementation of {@link com.amazon.ebook.booklet.reader.utils.http.HttpRequest}
 */
abstract class AbstractHttpRequest implements HttpRequest, Timeout.TimeoutHandler {
    private static final Log LOG = Log.uf(AbstractHttpRequest.class.getSimpleName());

    protected final HttpRequestCallback callback;

    /**
     * Set once, by whichever of success, error, timeout or abort arrives first; compareAndSet
     * makes that choice atomic while the timer thread and the request thread race.
     */
    private final AtomicBoolean handled = new AtomicBoolean(false);
    private final RequestData requestData;
    private final Timeout timeout;
    private final String appId;
    /**
     * Counts down once per retry: retries of 2 gives up to three attempts, with onRetry called
     * twice before the failure or timeout reaches the callback.
     */
    protected int retriesLeft;
    /**
     * Replaced on each attempt and kept so that abort, timeout and response headers can reach the
     * current connection.
     */
    private URLConnection connection;

    protected AbstractHttpRequest(final RequestData requestData, int timeout, int retries,
                            HttpRequestCallback callback, String appId) {
        this.requestData = requestData;
        // The timer calls back into onTimeout on its own thread, concurrently with the attempt.
        this.timeout = new Timeout(this, timeout);
        retriesLeft = retries;
        this.appId = appId;
        this.callback = callback;
    }

    protected void doPost() {
        sendRequest("POST", new HttpFunction(){

            @Override
            public String apply(URLConnection conn, Map<String, String> headers, String body) throws Exception {
                return HTTPUtil.a(conn, body, HTTPUtil.ContentEncoding.fDT, headers);
            }
        });
    }

    protected void doGet() {
        sendRequest("GET", new HttpFunction(){

            @Override
            public String apply(URLConnection conn, Map<String, String> headers, String body) throws Exception {
                HTTPUtil.applyHeaders(conn, headers);
                return HTTPUtil.readString(conn.getInputStream());
            }
        });
    }

    protected void doPut() {
        sendRequest("PUT", new HttpFunction(){

            @Override
            public String apply(URLConnection conn, Map<String, String> headers, String body) throws Exception {
                throw new UnsupportedOperationException("Need to fix HTTPUtil.putRequest to accept URLConnection instead of HttpURLConnection to enable the PUT request.");
            }
        });
    }

    void sendRequest(String method, HttpFunction function) {
        if (Log.beF()) {
            LOG.debug("Making request of type " + method);
        }

        // The method must be set before getHeaders, because signed request data computes its
        // headers over URL, body and method.
        requestData.setMethod(method);
        KindleConnectionService connService =
                Framework.getService(KindleConnectionService.class);

        Map<String, String> headers = requestData.getHeaders();

        // Started before the connection is obtained, so time spent opening it counts toward the
        // timeout.
        timeout.start();
        try {
            // The app id goes out under x-kn-appID; storing the result in the field before apply
            // lets a concurrent timeout or abort disconnect it.
            connection = connService.b(requestData.getUrl(),
                    new HashMap<String, String>() {{ put("x-kn-appID", appId); }});

            handleSuccess(function.apply(connection, headers, requestData.getBody()));
        } catch (Exception e) {
            // Every exception lands here, including the one the PUT function always throws, so it
            // may still spend a retry.
            handleError(e);
        }
    }

    private synchronized void handleSuccess(final String response) {
        // Fails when a timeout, error or abort already settled the request, and the late response
        // is dropped.
        if (!handled.compareAndSet(false, true)) {
            if (Log.beF()) {
                LOG.debug("Request already handled, ignoring successful response: " + response);
            }
            return;
        }
        if (Log.beF()) {
            LOG.debug("Handling successful response: " + response);
        }
        timeout.cancel();
        handleResponse(response);
    }

    private synchronized void handleError(final Exception e) {
        // Retrying comes before the handled check, but retryIfPossible itself refuses once handled
        // is set.
        if (retryIfPossible()) {
            return;
        }
        if (!handled.compareAndSet(false, true)) {
            if (Log.beF()) {
                LOG.debug("Request already handled, ignoring exception", e);
            }
            return;
        }
        if (Log.beF()) {
            LOG.debug("Handling exception", e);
        }
        timeout.cancel();
        handleException(e);
    }

    /**
     * Never retries after the request is handled. Any method other than POST, PUT or GET throws
     * IllegalStateException.
     */
    private synchronized boolean retryIfPossible() {
        if (retriesLeft > 0 && !handled.get()) {
            callback.onRetry();
            retriesLeft--;
            if (Log.beF()) {
                LOG.debug("Retrying the request after timeout or network error; " +
                        retriesLeft + " retries left");
            }
            if ("POST".equals(requestData.getMethod())) {
                // Calling the public send method again lets the subclass decide how the retry
                // runs: queued on the async executor, or inline on the current thread for sync.
                post();
            } else if ("PUT".equals(requestData.getMethod())) {
                put2();
            } else if ("GET".equals(requestData.getMethod())) {
                get();
            } else {
                final String errorMessage = "Invalid HTTP method: " + requestData.getMethod();
                LOG.error(errorMessage);
                throw new IllegalStateException(errorMessage);
            }
            // True tells the caller the failure was absorbed and must not be reported.
            return true;
        }
        return false;
    }

    private synchronized void handleTimeout() {
        if (Log.beF()) {
            LOG.debug("Handling timeout");
        }
        if (retryIfPossible()) {
            return;
        }
        if (!handled.compareAndSet(false, true)) {
            if (Log.beF()) {
                LOG.debug("Request already handled, ignoring timeout");
            }
            return;
        }
        if (Log.beF()) {
            LOG.debug("All retries failed");
        }
        // Dropping the connection abandons the pending attempt; if it then ends in a response or
        // error, handled is already set and it is ignored.
        disconnect2();
        handleRetriesExhausted();
    }

    protected synchronized void abort2() {
        if (!handled.compareAndSet(false, true)) {
            if (Log.beF()) {
                LOG.debug("Request already handled, ignoring abort request");
            }
            return;
        }
        if (Log.beF()) {
            LOG.debug("Aborting request");
        }
        timeout.cancel();
        // Abort tells the callback nothing; it only stops the timer and drops the connection.
        disconnect2();
    }

    private void disconnect2() {
        if (connection != null && connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }

    @Override
    public void onTimeout() {
        handleTimeout();
    }

    protected abstract void handleResponse(final String response);

    protected abstract void handleException(final Exception e);

    protected abstract void handleRetriesExhausted();

    /**
     * Null until an attempt has stored a connection.
     */
    Map getResponseHeaders() {
        if (connection != null) {
            return connection.getHeaderFields();
        }
        return null;
    }

    @Override
    public URLConnection getConnection() {
        return connection;
    }

    /**
     * Package private class that tracks request data.
     */
    static class RequestData {
        private String method;
        private URL url;
        private String body;
        private Map<String, String> headers;

        RequestData() {
        }

        /**
         * Copies field by field; the headers map object is shared, not duplicated.
         */
        RequestData(RequestData requestData) {
            method = requestData.method;
            url = requestData.url;
            body = requestData.body;
            headers = requestData.headers;
        }

        String getMethod() {
            return method;
        }

        private void setMethod(final String method) {
            this.method = method;
        }

        public URL getUrl() {
            return url;
        }

        public void setUrl(URL url) {
            this.url = url;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }
    }

    interface HttpFunction {

        String apply(URLConnection conn, Map<String, String> headers, String body) throws Exception;
        
    }
}
