/*
 * Handles the response to a create-share request; both plain and email shares use it. On success
 * it rejects error status codes, reads the Location header, parses the JSON body into a
 * CreateShareResponse and copies its fields into the ShareMetadata passed at construction, then
 * hands that metadata to the listener. Each of the three callbacks first stops the metrics timer
 * through onRequestComplete and then reports exactly one result. Any exception thrown while
 * processing becomes a ParseErrorException.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.utils.http.WithHeaders;
import com.amazon.ebook.readersharing.service.protocol.CreateShareResponse;
import com.amazon.ebook.readersharing.service.protocol.Metadata;
import com.amazon.ebook.readersharing.service.protocol.ParseErrorException;
import com.amazon.ebook.readersharing.service.protocol.ServerErrorException;
import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;
import com.amazon.ebook.readersharing.service.protocol.TimeoutErrorException;
import com.amazon.ebook.util.log.Log;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * A callback for processing the responses returned from the Backlink service
 */

class HttpRequestCallbackForCreateShare extends AbstractHttpRequestCallback {
    /**
     * Changed in place on success and then passed back to the listener, so the caller's own object
     * receives the fields assigned by the server.
     */
    private final ShareMetadata shareMetadata;
    private final ShareServiceResponseListener listener;

    private static final Log LOG = Log.getLogger("HttpRequestCallbackForCreateShare");
 
    private static final String LOCATION_HEADER = "Location";

    public HttpRequestCallbackForCreateShare(
            ShareServiceResponseListener listener,
            ShareMetadata shareMetadata,
            HttpRequestMetricsEventListener metricsListener) {
        super(metricsListener);
        this.listener = listener;
        this.shareMetadata = shareMetadata;
    }

    /**
     * Tries to extract the location header from the response
     * 
     * @return location string for extraction
     */
    private String extractLocationHeader() {
        // Only requests that expose headers can supply the value. The map is expected to hold a
        // List of values for each header name; the first entry is used if it is a String, and in
        // every other case null is returned.
        if (request instanceof WithHeaders) {
            Map headers = ((WithHeaders) request).getHeaders();
            if (headers != null) {
                Object locationHeaders = headers.get(LOCATION_HEADER);
                if (locationHeaders instanceof List) {
                    Object header = ((List)locationHeaders).get(0);
                    if (header instanceof String) {
                        return (String) header;
                    }
                }
            }
        }
        return null;
    }

    private CreateShareResponse parseCreateShareResponse(String response) {
        // A null from parseJson is passed on to fromJson unchanged, and fromJson decides how to
        // handle it.
        JSONObject responseObject = parseJson(response);
        CreateShareResponse createShareResponse = new CreateShareResponse();
        try {
            createShareResponse.fromJson(responseObject);
        } catch (SharingProtocolException spe) {
            String errorMessage = "Unexpected value in the response from the service";
            LOG.logWarning(unexpectedValueMessage, new String[]{spe.getMessage()}, errorMessage, spe);
            return null;
        }
        return createShareResponse;
    }

    @Override
    public void onSuccess(String response) {
        metricsListener.onRequestComplete(request);
        try {
            // Error status codes are delivered through this callback as well
            if (getResponseCode(request) >= 400) {
                // A status of 400 or more, for example 404, stops here with a ServerErrorException
                // carrying the code; a failed status read gives -1, which passes this check and
                // processing continues.
                String errorMessage = "Invalid response from the service";
                LOG.logInfo(invalidResponseMessage, new String[] {response},
                        errorMessage);
                listener.onError(new ServerErrorException(errorMessage, getResponseCode(request)));
                return;
            }

            String newLocation = extractLocationHeader();

            // A response with a non-error status but no Location header is still reported as a
            // server error.
            if (newLocation == null) {
                String errorMessage = "Invalid response from the service: no Location header";
                LOG.logInfo(invalidResponseMessage, new String[] {response}, errorMessage);
                listener.onError(new ServerErrorException("No Location header in the response from the service", getResponseCode(request)));
                return;
            }

            CreateShareResponse createShareResponse = parseCreateShareResponse(response);
            if (createShareResponse == null) {
                String errorMessage = "Invalid response from the service: unable to parse the response";
                LOG.logInfo(invalidResponseMessage, new String[] {response}, errorMessage);
                listener.onError(new ParseErrorException("Invalid response from the service: " + response));
                return;
            }
            Metadata metadata = createShareResponse.getMetadata();

            // The physical id, description and backlink id from the parsed body overwrite the
            // matching metadata fields, and the location comes from the header rather than from
            // the body.
            shareMetadata.setPhysicalId(metadata.getPhysicalId());
            shareMetadata.setItemId(metadata.getPhysicalId());
            shareMetadata.setLocation(newLocation);
            shareMetadata.setProductDescription(metadata.getProductDescription());
            shareMetadata.setShareBacklinkId(createShareResponse.getState().getShareBacklinkId());
        } catch (Exception e) {
            String errorMessage = "Exception occured while processing response: " + response;
            LOG.logDebug(unknownErrorMessage, new String[] {response}, errorMessage, e);
            listener.onError(new ParseErrorException(errorMessage, e));
            return;
        }
        // Reached only when all checks passed and all fields were copied.
        listener.onSuccess(shareMetadata);
    }

    @Override
    public void onException(Exception exception) {
        metricsListener.onRequestComplete(request);
        // The status code is read here as well and is -1 if that read fails.
        listener.onError(new ServerErrorException("Exception occured while making a request",
                exception, getResponseCode(request)));
    }

    @Override
    public void onTimeout() {
        metricsListener.onRequestComplete(request);
        listener.onError(new TimeoutErrorException("Response timed out"));
    }
}
