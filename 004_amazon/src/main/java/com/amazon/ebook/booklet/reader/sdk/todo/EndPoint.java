package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.util.Map;

/**
 * Resolves a named service endpoint and builds request parameter maps for it.
 */
public interface EndPoint {
    public static final String CONTENT_APP_ID = "KINDLEAPP:com.torvolor.content";

    /**
     * Resolution goes through the given ServiceAccessor.
     */
    public String resolveEndpoint(String name, ServiceAccessor serviceAccessor);

    Map buildRequest(Map parameters);

    String getServiceName();
}
