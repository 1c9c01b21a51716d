// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public class AcxSidecarAccess {
    public static Object aN(String p0, String p1, String p2) { return null; } // TODO ?ARG final String sidecarFilename = sidecarDirPath+AcxSideca
    public static Object aO(String p0, String p1, String p2) { return null; } // TODO ?ARG path.append(AcxSidecarAccess.aO(bookId, xrayPrefix, ent
    public static Object bpU() { return null; } // TODO ?ARG return toDirectoryPath(AcxSidecarAccess.bpU());
    public static String getSidecarFileName(String p0, String p1, String p2) { return null; }
}
