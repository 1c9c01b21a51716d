package com.amazon.ebook.booklet.reader.utils.http;

import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Builder / factory for creating {@link HttpRequest}s.
 */
public class HttpRequestBuilder {
    /*package*/ static final int DEFAULT_TIMEOUT_MS = 10000;
    /*package*/ static final int DEFAULT_RETRIES = 0;

    /**
     * create() hands over this object itself. Later setters therefore change requests already
     * created, except setSigned, which swaps in a new object.
     */
    private AbstractHttpRequest.RequestData requestData = new AbstractHttpRequest.RequestData();
    /**
     * 10000 ms, i.e. 10 seconds, per timer.
     */
    private int timeoutMs = DEFAULT_TIMEOUT_MS;
    private boolean async = true;
    /**
     * 0 means a single attempt; 2 would allow up to 3 attempts.
     */
    private int retries = DEFAULT_RETRIES;
    /** Request parameters: the query of a GET, else the form-encoded body (see execute). */
    private Map params;
    private boolean httpGet;
    private boolean wifiOnly;
    private HttpRequestCallback callback;
    private String appId;

    public HttpRequestBuilder setTimeout(final int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    /**
     * Sets the number of times to retry this request if it times out or has a network error.
     * If specified, this number should be >= 0.  By default, it's set to 0, which means no
     * retries will be performed.
     */
    public HttpRequestBuilder setRetries(int retries) {
        this.retries = retries;
        return this;
    }

    /**
     * Idempotent either way. Wrapping or unwrapping carries over url, body, method and the same
     * headers map.
     */
    public HttpRequestBuilder setSigned(final boolean signed) {
        if (signed && !(requestData instanceof SignedRequestData)) {
            requestData = new SignedRequestData(requestData);
        } else if (!signed && requestData instanceof SignedRequestData) {
            // revert to base request data
            requestData = new AbstractHttpRequest.RequestData(requestData);
        }
        return this;
    }

    /**
     * Sets whether the request is to be asynchronous.  Default value is true.
     */
    public HttpRequestBuilder setAsync(final boolean async) {
        this.async = async;
        return this;
    }

    /**
     * Sets the parameters of the request as a map, which will be encoded as the request body
     */
    public HttpRequestBuilder setBodyParams(Map<String, String> params) {
        // Null params give a null body.
        requestData.setBody(encodeParams(params));
        return this;
    }


    /**
     * Sets the body of the request as a raw string
     */
    public HttpRequestBuilder setBody(String utf8Body) {
        requestData.setBody(utf8Body);
        return this;
    }

    public HttpRequestBuilder setUrl(String url) {
        // An invalid URL fails here with IllegalArgumentException, not at send time.
        requestData.setUrl(parseUrl(url));
        return this;
    }

    public HttpRequestBuilder url(String url) { return setUrl(url); }

    public HttpRequestBuilder a(HttpRequestCallback callback, String appId) { return setCallback(callback, appId); }

    public HttpRequestBuilder headers(Map headers) { return setHeaders(headers); }

    public HttpRequestBuilder body(String utf8Body) { return setBody(utf8Body); }

    public HttpRequestBuilder setPostBody(String utf8Body) { return setBody(utf8Body); }

    public HttpRequestBuilder setPost(boolean post) { return setHttpGet(!post); }

    /** An authenticated request is a signed one. */
    public HttpRequestBuilder setAuthenticated(boolean authenticated) { return setSigned(authenticated); }

    public HttpRequestBuilder timeout(int timeoutMs) { return setTimeout(timeoutMs); }

    public HttpRequestBuilder retries(int retries) { return setRetries(retries); }

    /** Requests always write their body and read their answer; kept for callers that say so. */
    public HttpRequestBuilder doOutput(boolean doOutput) { return this; }

    public HttpRequestBuilder doInput(boolean doInput) { return this; }

    public HttpRequest build(HttpRequestCallback callback, String appId) { return create(callback, appId); }

    public HttpRequestBuilder setHeaders(Map<String,String> headers) {
        requestData.setHeaders(headers);
        return this;
    }

    /**
     * Creates an HttpRequest with the given details
     *
     * @param callback    HttpRequestCallback that is notified upon success or error
     *                    response from the web service
     * @param appId       application id sent in the x-kn-appID header
     * @return            HttpRequest
     */
    public HttpRequest create(HttpRequestCallback callback, String appId) {
        // Every request created by this builder shares the same request data instance.
        AbstractHttpRequest request;
        if (async) {
            request = new AsyncHttpRequest(requestData,
                    timeoutMs,
                    retries,
                    callback,
                    appId);
        } else {
            request = new SyncHttpRequest(requestData,
                    timeoutMs,
                    retries,
                    callback,
                    appId);
        }
        return request;
    }

    public HttpRequestBuilder setParams(Map params) {
        this.params = params;
        return this;
    }

    /** Sends the request as a GET (default: POST). */
    public HttpRequestBuilder setHttpGet(boolean httpGet) {
        this.httpGet = httpGet;
        return this;
    }

    /** Whether the request may only go out over Wi-Fi. */
    public HttpRequestBuilder setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public HttpRequestBuilder setCallback(HttpRequestCallback callback, String appId) {
        this.callback = callback;
        this.appId = appId;
        return this;
    }

    /**
     * Creates the request for the callback given to setCallback and sends it. Without Wi-Fi a
     * Wi-Fi-only request is not sent: the callback hears of the failure and null is returned.
     */
    public HttpRequest.AbortCallback execute() {
        if (wifiOnly && !WirelessUtil.isOnWifi()) {
            callback.onFailure(new IOException("Wi-Fi required"));
            return null;
        }
        if (params != null) {
            if (httpGet) {
                final String url = requestData.getUrl().toString();
                setUrl(url + (url.indexOf('?') < 0 ? "?" : "&") + URIUtility.buildQuery(params));
            } else {
                requestData.setBody(URIUtility.buildQuery(params));
            }
        }
        final HttpRequest request = create(callback, appId);
        return httpGet ? request.get() : request.post();
    }

    /*package*/ AbstractHttpRequest.RequestData getRequestData() {
        return requestData;
    }

    /*package*/ int getTimeout() {
        return timeoutMs;
    }

    /*package*/ boolean isAsync() {
        return async;
    }

    private static URL parseUrl(final String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("URL not valid: " + url);
        }
    }

    private static String encodeParams(Map<String, String> params) {
        if (params != null) {
            return URIUtility.buildQuery(params);
        } else {
            return null;
        }
    }

    /**
     * Package private class that extends {@link AbstractHttpRequest.RequestData} by adding
     * Signing logic.
     */
    static class SignedRequestData extends AbstractHttpRequest.RequestData {

        SignedRequestData(final AbstractHttpRequest.RequestData requestData) {
            super(requestData);
        }

        /**
         * Signs again on every call, using the current url, body and method. Caller headers are
         * added last, so they override signed headers with the same key.
         */
        @Override
        public Map<String, String> getHeaders() {
            final Map<String, String> baseHeaders = super.getHeaders();
            final Map<String,String> signedHeaders = signHeaders(getUrl(), getBody(), getMethod());
            if (signedHeaders == null) {
                throw new IllegalArgumentException("Request could not be signed for token auth");
            }
            if (baseHeaders != null) {
                signedHeaders.putAll(baseHeaders);
            }
            return signedHeaders;
        }

        /**
         * The body is signed as UTF-8 bytes, and a null body passes null. If encoding fails the
         * result stays null, which getHeaders turns into IllegalArgumentException.
         */
        protected Map<String,String> signHeaders(URL url, String bodyString, String method) {
            final TokenAuthenticationService tauthService =
                    Framework.getService(TokenAuthenticationService.class);
            if (tauthService == null) {
                throw new IllegalStateException("Trying to make signed request when token auth not available");
            }
            Map<String,String> signedHeaders = null;
            try {
                signedHeaders = tauthService.a(url, method,
                        bodyString != null ? bodyString.getBytes("UTF-8") : null);
            } catch (UnsupportedEncodingException e) {
            }
            return signedHeaders;
        }
    }
}
