// Stand-in for the social reading service's client API (the maker's server; not reachable here): helpers that send requests and set their tracking headers.
package com.amazon.kindle.grok.util;

import com.amazon.kindle.grok.tracker.GrokTrackingProvider;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

public class GrokServerUtil {
    public static void addTrackingHeaders(GrokServiceRequest request, GrokTrackingProvider provider) { }
    public static void a(GrokServiceRequest request, GrokTrackingProvider provider) { addTrackingHeaders(request, provider); }
    /** Sends the request; the service is not reachable, so there is no response. */
    public static GrokServiceResponse a(Object context, GrokServiceRequest request) { return null; }
}
