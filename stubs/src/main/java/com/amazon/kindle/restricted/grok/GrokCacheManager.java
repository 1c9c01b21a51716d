// Stand-in for the device's grok host API (grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokResource;

public class GrokCacheManager {
    public static Object Nz(GrokResource a0) { return null; }
    public static GrokResource cHf() { return null; }
    public static String getAccountUri() { return null; }
    public static GrokResource getCachedResource(String a0) { return null; }
    public static void setProfileUri(String a0) { }
}
