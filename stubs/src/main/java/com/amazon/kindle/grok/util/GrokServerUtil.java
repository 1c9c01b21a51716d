// Stand-in for the device's grok host API (grok.util): a plain stand-in that answers empty.
package com.amazon.kindle.grok.util;

import com.amazon.kindle.restricted.webservices.grok.PostAccountLinkRequest;
import com.amazon.kindle.restricted.webservices.grok.PostShareProgressRequest;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookShelfByAsinRequest;

public class GrokServerUtil {
    public static void a(PutLibraryBookShelfByAsinRequest a0, Object a1) { }
    public static Object a(Object a0, PostShareProgressRequest a1) { return null; }
    public static void addTrackingHeaders(PostAccountLinkRequest a0, Object a1) { }
}
