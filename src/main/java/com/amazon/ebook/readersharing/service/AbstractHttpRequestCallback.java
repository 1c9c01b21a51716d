/*
 * Base class for the sharing HTTP callbacks. It keeps the request it is attached to and a metrics
 * listener. It gives subclasses two helpers: one turns a response body into a JSONObject, the
 * other reads the HTTP status code. Callers must pass the built request to setRequest before the
 * request runs, because retry notices and the subclasses' metric and status calls all read that
 * field. Parse and status failures are logged and returned as null or -1 rather than thrown.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.utils.http.BaseHttpRequestCallback;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * An abstract implementation of a HttpRequestCallback
 */
public abstract class AbstractHttpRequestCallback extends BaseHttpRequestCallback {
    private static final Log LOG = Log.getLogger("AbstractHttpRequestCallback");
    /**
     * Shared message templates so subclasses log warnings under the same keys; each names one
     * argument that is filled in at the log call.
     */
    protected static final LogMessage invalidResponseMessage = new LogMessage("InvalidResponse",
            new String[] {"response"});
    protected static final LogMessage unexpectedValueMessage = new LogMessage("UnexpectedValueInResponse",
            new String[] {"unexpectedValueInResponse"});
    protected static final LogMessage unknownErrorMessage = new LogMessage("Unknown error",
            new String[] {"response"});
    protected static final LogMessage responseCodeErrorMessage = new LogMessage("Response Code error",
            new String[] {"response"});

    protected final HttpRequestMetricsEventListener metricsListener;
    /**
     * Filled in by setRequest after construction, so it is null until then.
     */
    protected HttpRequest request;

    public AbstractHttpRequestCallback(HttpRequestMetricsEventListener metricsListener) {
        this.metricsListener = metricsListener;
    }

    /**
     * Returns null for text that is not valid JSON, and also for valid JSON whose top level is not
     * an object (a JSON array fails the cast), so callers must check for null.
     */
    protected JSONObject parseJson(String response) {
        JSONParser parser = new JSONParser();
        JSONObject responseObject = null;

        if (Log.isDebugEnabled()) {
            LOG.debug("Response: " + response);
        }
        try {
            responseObject = (JSONObject) parser.parse(response);
        } catch (ParseException e) {
            LOG.logWarning(invalidResponseMessage, new String[] {response},
                    "Invalid response from the service", e);
            return null;
        } catch (ClassCastException e) {
            LOG.logWarning(unexpectedValueMessage, new String[]{e.getMessage()}, "Unexpected value in the response from the service", e);
            return null;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Response JSON: " + responseObject);
        }
        return responseObject;
    }

    /**
     * The cast assumes the request's connection is an HttpURLConnection; if reading the status
     * throws IOException, the result is -1.
     */
    protected int getResponseCode(HttpRequest request) {
        HttpURLConnection urlConnection = (HttpURLConnection) request.getConnection();
        try {
            return urlConnection.getResponseCode();
        } catch (IOException e) {
            LOG.logWarning(responseCodeErrorMessage, new String[] {e.getMessage() }, "Unable to retrieve response code from request", e);
            return -1;
        }
    }

    @Override
    public void setRequest(HttpRequest request) {
        this.request =request;        
    }
    
 
    @Override
    public void notifyRetry() {
        // Each retry is passed to the metrics listener along with the request stored by
        // setRequest.
        metricsListener.onRetry(request);
    }
}
