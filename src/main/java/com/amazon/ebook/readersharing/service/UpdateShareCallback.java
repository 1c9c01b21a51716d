/*
 * Handles the outcome of an HTTP request that updates a share and reports it to a
 * ShareServiceResponseListener. Each of the three callbacks first tells the metrics listener the
 * request is complete, then reports exactly one success or error. A successful reply counts only
 * if its status code is below 400 and its body parses into a State. The parsed State serves only
 * as that check: the listener receives the ShareMetadata given at construction.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.readersharing.service.protocol.ParseErrorException;
import com.amazon.ebook.readersharing.service.protocol.ServerErrorException;
import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;
import com.amazon.ebook.readersharing.service.protocol.State;
import com.amazon.ebook.readersharing.service.protocol.TimeoutErrorException;
import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONObject;

class UpdateShareCallback extends AbstractHttpRequestCallback {
    private static final Log LOG = Log.getLogger("HttpRequestCallbackForUpdateShare");

    protected final ShareServiceResponseListener responseListener;
    private final ShareMetadata shareMetadata;

    public UpdateShareCallback(ShareServiceResponseListener responseListener,
            ShareMetadata metadata, HttpRequestMetricsEventListener metricsListener) {
        super(metricsListener);
        this.responseListener = responseListener;
        this.shareMetadata = metadata;
    }

    /**
     * Returns null when the JSON does not fit the State layout, and logs the cause. Exceptions
     * thrown by parseJson itself are not caught here and reach the catch in onSuccess.
     */
    State parseState(String responseString) {
        JSONObject json = parseJson(responseString);
        State state = new State();
        try {
            state.fromJson(json);
            return state;
        } catch (SharingProtocolException e) {
            LOG.error(unexpectedValueMessage, new String[] { e.getMessage() },
                    "Unexpected value in the response from the service", e);
            return null;
        }
    }

    @Override
    public void onSuccess(String responseString) {
        metricsListener.onRequestComplete(request);
        try {
            // Status 400 or higher is an error even if the body is well formed, while 399 goes on
            // to parsing.
            if (getResponseCode(request) >= 400) {
                LOG.warn(invalidResponseMessage, new String[] { responseString },
                        "Invalid response from the service");
                responseListener.onError(new ServerErrorException(
                        "Invalid response from the service", getResponseCode(request)));
                return;
            } else {
                State state = parseState(responseString);
                if (state == null) {
                    responseListener.onError(new ParseErrorException(
                            "Invalid response from the service: " + responseString));
                    return;
                }
            }
        } catch (Exception e) {
            // Any unexpected exception from the status lookup or from parsing becomes a
            // ServerErrorException carrying the raw body, so the listener still hears back.
            String message = "Exception occured while processing response: " + responseString;
            LOG.error(unknownErrorMessage, new String[] { responseString }, message, e);
            responseListener.onError(new ServerErrorException(message, e));
            return;
        }
        // Reached only when neither early return ran, that is, status below 400 and a parsable
        // State.
        responseListener.onSuccess(shareMetadata);
    }

    @Override
    public void onFailure(Exception e) {
        metricsListener.onRequestComplete(request);
        // A failure keeps the response code in the error, unlike a timeout.
        responseListener.onError(new ServerErrorException("Exception occured while making a request", e,
                getResponseCode(request)));
    }

    @Override
    public void onTimeout() {
        metricsListener.onRequestComplete(request);
        responseListener.onError(new TimeoutErrorException("Response timed out"));
    }
}
