// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request to the service, with its headers.
package com.amazon.kindle.restricted.webservices.grok;

import java.util.HashMap;
import java.util.Map;

public class GrokServiceRequest {
    private final HeaderMap headers = new HeaderMap();

    public HeaderMap getHeaderMap() { return headers; }

    /** @return the request URL: the service's base URL, which requests with a path of their own resolve */
    public java.net.URL resolveUrl(java.net.URL baseUrl) throws java.net.MalformedURLException { return baseUrl; }

    /** @return whether the request was cancelled */
    public boolean cOl() { return false; }

    /** Request headers by name. */
    public static class HeaderMap {
        private final Map values = new HashMap();

        public void set(String name, String value) { values.put(name, value); }
        public String get(String name) { return (String) values.get(name); }
    }
}
