// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class DynConfigUtils {
    public static Object getDynamicConfigValue(String p0) { return null; } // TODO ?ARG return Boolean.parseBoolean(DynConfigUtils.getDynamicCo
}
