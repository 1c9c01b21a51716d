// Stand-in for the device's grok host API (grok.data): a plain stand-in that answers empty.
package com.amazon.kindle.grok.data;

import com.amazon.kindle.grok.GrokResource;

public class ContentRefreshManager {
    public static void ah(GrokResource a0, boolean a1) { }
}
