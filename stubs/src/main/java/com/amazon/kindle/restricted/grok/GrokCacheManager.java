// Stand-in for the social reading service's client API (the maker's server; not reachable here): the cache of the service's resources (empty: nothing was ever fetched).
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokResource;

public class GrokCacheManager {
    private static String profileUri;

    public static GrokResource Nz(GrokResource resource) { return resource; }
    public static GrokResource cHf() { return null; }
    public static String getAccountUri() { return null; }
    public static GrokResource getCachedResource(String uri) { return null; }
    public static synchronized void setProfileUri(String uri) { profileUri = uri; }
}
