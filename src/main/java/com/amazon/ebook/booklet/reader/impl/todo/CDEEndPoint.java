package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.EndPoint;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.util.log.Log;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The {@link CDEEndPoint} class is used to perform operations such as creation of a CDE URL
 * or building the headers for a request to CDE.
 */
public class CDEEndPoint implements EndPoint {

    private static final Log LOG = Log.getLogger("CDEAuthentication");

    /**
     * Command name passed to the URL builder to form the content URL when no redirect is given.
     */
    private static final String COMMAND_GET_CONTENT = "cmd.get.content";
    static final String HEADERS_KEY = "headers";
    private static final String CDE_TYPE = "cde";
    private static final String CORRELATION_ID_HEADER = "X-ADP-CorrelationId";
    private final ItemPayloadAttributes payloadAttributes;
    private final boolean archivedItems;
    private final String referenceId;

    /**
     * Used to construct CDE URLs and headers.
     */
    private final URLBuilder urlBuilder;

    /**
     * Create a {@link CDEEndPoint}.
     * @param urlBuilder To use to append query parameters.
     * @param payloadAttributes ToDo payload attributes
     * @param referenceId ToDo item reference id
     * @param archivedItems Whether archived items are to be fetched.
     */
    public CDEEndPoint(URLBuilder urlBuilder, ItemPayloadAttributes payloadAttributes,
                       String referenceId, boolean archivedItems) {
        this.payloadAttributes = payloadAttributes;
        this.referenceId = referenceId;
        this.urlBuilder = urlBuilder;
        this.archivedItems = archivedItems;
    }

    /**
     * @param redirectUrl URL of the CDE endpoint
     * @return the redirectUrl with global query parameters if it is not null, otherwise a CDE
     * content URL built from the payload key and type, or null if none could be built
     */
    @Override
    public String buildUrl(String redirectUrl) {
        String urlWithGlobalQueryParameters = null;
        // A redirect URL is used as given; key, type and archive flags are not added to it.
        if (redirectUrl != null) {
            // URL has to be modified to include globalQueryParameters
            urlWithGlobalQueryParameters = urlBuilder.appendGlobalParamsToUrl(redirectUrl);
        } else {
            // key and type to be converted into a CDE URL.
            final Map<String, String> urlParams = new HashMap<String, String>(5);
            urlParams.put("key", payloadAttributes.getKey());
            urlParams.put("type", payloadAttributes.getType());
            // Stored as null; how the builder renders a null value is left to the builder.
            urlParams.put("version", null);
            // Archived flag is sent as "1" or "0".
            urlParams.put("is_archived_items", archivedItems ? "1" : "0");
            urlParams.put("todoItemReferenceId", referenceId);
            final URL url = urlBuilder.getUrl(COMMAND_GET_CONTENT, urlParams);
            urlWithGlobalQueryParameters = url != null ? url.toExternalForm() : null;
        }
        return urlWithGlobalQueryParameters;
    }

    /**
     * @param headerParams Header parameters to be included with the CDE request.
     *
     * @return Headers to be used for the CDE request.
     */
    @Override
    public Map buildHeaders(Map headerParams) {
        // Start with the URL builder's headers
        Map amazonHeaders = urlBuilder.getAllAmazonHeaders();
        // Falls back to an empty map so the app id and correlation headers are still sent.
        if (amazonHeaders == null) {
            LOG.warning("Expected non-null platform headers");
            amazonHeaders = new HashMap();
        }
        // Add additional headers
        if (headerParams != null) {
            // Caller headers override platform headers with the same name, while the two headers
            // below override both.
            amazonHeaders.putAll(headerParams);
        }

        // Add the app id header.
        amazonHeaders.put("x-kn-appID", "APP_ID_PLACEHOLDER");
        // Add the correlation id header.
        amazonHeaders.put(CORRELATION_ID_HEADER, payloadAttributes.getCorrelationId());

        return amazonHeaders;
    }

    public String getEndPointType() {
        return CDE_TYPE;
    }
}
