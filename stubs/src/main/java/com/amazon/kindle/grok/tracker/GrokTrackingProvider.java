// Stand-in for the social reading service's client API (the maker's server; not reachable here): the tracking values a request carries.
package com.amazon.kindle.grok.tracker;

public interface GrokTrackingProvider {
    /** @return the names of the tracking values */
    default String[] getTrackingKeys() { return new String[0]; }

    /** @return the tracking value of the name, or null */
    default String getValue(String key) { return null; }
}
