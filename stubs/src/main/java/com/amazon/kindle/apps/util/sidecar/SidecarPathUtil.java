// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public class SidecarPathUtil {
    /** The folder of sidecars that belong to no book; the stand-in has none (null). */
    public static String getGlobalSidecarDirectory() { return null; }

    /** A sidecar's file name (the ACX form, see AcxSidecarAccess). */
    public static String getSidecarFileName(String asin, String type, String kind) {
        return AcxSidecarAccess.aN(asin, type, kind);
    }
}
