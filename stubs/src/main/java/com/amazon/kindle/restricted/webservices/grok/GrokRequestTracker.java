// Stand-in for the social reading service's client API (the maker's server; not reachable here): sets the tracking headers of a request.
package com.amazon.kindle.restricted.webservices.grok;

public class GrokRequestTracker {
    private final GrokServiceRequest request;

    GrokRequestTracker(GrokServiceRequest request) {
        this.request = request;
    }

    public void dp(String name, String value) { request.getHeaderMap().set(name, value); }
}
