// Stand-in for the social reading service's client API (the maker's server; not reachable here): the service's states.
package com.amazon.kindle.restricted.webservices.grok.impl;

public class GrokServiceImpl {

    /** Whether the user's account is linked to the service. */
    public enum GrokState {
        CONNECTED, NOT_ACTIVATED, UNAVAILABLE;

        public static final GrokState mzY = CONNECTED;
        public static final GrokState lDj = CONNECTED;
    }
}
