// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import java.io.File;

public class SidecarFileUtil {
    public static String getBasename(File p0) { return null; }
    public static String getSidecarDirectory(File p0) { return null; }
}
