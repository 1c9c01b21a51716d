// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request to the service, with its headers.
package com.amazon.kindle.restricted.webservices.grok;

import java.util.HashMap;
import java.util.Map;

public class GrokServiceRequest {
    private final HeaderMap headers = new HeaderMap();

    public HeaderMap getHeaderMap() { return headers; }

    /** @return whether the request was cancelled */
    public boolean cOl() { return false; }

    /** Request headers by name. */
    public static class HeaderMap {
        private final Map values = new HashMap();

        public void set(String name, String value) { values.put(name, value); }
        public String get(String name) { return (String) values.get(name); }
    }
}
