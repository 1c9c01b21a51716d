package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.util.Map;

/**
 * Resolves a named service endpoint and builds request parameter maps for it.
 */
public interface EndPoint {
    public static final String CONTENT_APP_ID = "KINDLEAPP:com.torvolor.content";

    /**
     * The URL for the given one; the end point resolves it itself.
     */
    public default String resolveEndpoint(String name, ServiceAccessor serviceAccessor) { return buildUrl(name); }

    default Map buildRequest(Map parameters) { return buildHeaders(parameters); }

    default String getServiceName() { return getName(); }

    // Each end point implements one name of each pair below; callers use buildUrl and buildHeaders.
    /** The download URL for the given one (which may be empty). */
    default String buildUrl(String url) { return resolveUrl(url); }
    default String resolveUrl(String url) { return url; }
    /** The request headers: this end point's own plus the given extra ones. */
    default Map buildHeaders(Map headers) { return getHeaders(headers); }
    default Map getHeaders(Map headers) { return headers; }
    default String getName() { return getEndPointType(); }
    default String getEndPointType() { return null; }
}
