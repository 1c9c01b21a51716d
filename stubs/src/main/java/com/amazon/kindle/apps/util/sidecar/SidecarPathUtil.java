// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public class SidecarPathUtil {
    public static Object getGlobalSidecarDirectory() { return null; } // TODO ?ARG return withTrailingSeparator(SidecarPathUtil.getGlobalS
    public static boolean getSidecarFileName(String p0, String p1, String p2) { return false; }
}
