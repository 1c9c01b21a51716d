// Stand-in for the store website's address (set per marketplace on the device): none is configured.
package com.amazon.kindle.util;

public final class WebsiteURLUtil {

    private WebsiteURLUtil() {
    }

    public static String getWebsiteURL() {
        return "";
    }
}
