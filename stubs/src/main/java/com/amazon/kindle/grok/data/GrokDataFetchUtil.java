// Stand-in for the device's grok host API (grok.data): a plain stand-in that answers empty.
package com.amazon.kindle.grok.data;

public class GrokDataFetchUtil {
    public static void bUd() { }
}
