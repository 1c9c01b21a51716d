// Stand-in for the social reading service's client API (the maker's server; not reachable here): a resource of the service, named by its URI.
package com.amazon.kindle.grok;

public class GrokResource {
}
