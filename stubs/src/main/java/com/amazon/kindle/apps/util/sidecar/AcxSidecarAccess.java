// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

/**
 * Names of ACX sidecar files: "<type>.<kind>.<asin>.asc", e.g. "XRAY.entities.B1.asc" (the form
 * XRAYFileUtil.isXrayEntitiesFile checks).
 */
public class AcxSidecarAccess {
    private static final String EXTENSION = "asc";

    /** The sidecar file name of a book's sidecar of the given type and kind. */
    public static String aN(String asin, String type, String kind) {
        return type + '.' + kind + '.' + asin + '.' + EXTENSION;
    }

    /** Same as {@link #aN}. */
    public static String aO(String asin, String type, String kind) {
        return aN(asin, type, kind);
    }

    /** The folder of ACX sidecars that belong to no book; the stand-in has none (null). */
    public static String bpU() {
        return null;
    }

    public static String getSidecarFileName(String asin, String type, String kind) {
        return aN(asin, type, kind);
    }
}
