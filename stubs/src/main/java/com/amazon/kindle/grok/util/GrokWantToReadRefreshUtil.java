// Stand-in for the device's grok host API (grok.util): a plain stand-in that answers empty.
package com.amazon.kindle.grok.util;

public class GrokWantToReadRefreshUtil {
    public static void jA(boolean a0) { }
}
