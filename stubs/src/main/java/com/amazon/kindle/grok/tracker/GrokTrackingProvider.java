// Stand-in for the social reading service's client API (the maker's server; not reachable here): the tracking values a request carries.
package com.amazon.kindle.grok.tracker;

public interface GrokTrackingProvider {
}
