// Stand-in for the native e-book engine of the device (absent on this host): URLEncoder; plain, renders nothing.
package com.mobipocket.common.util;

public class URLEncoder {
    public static Object encode(String p0) { return null; }
}
