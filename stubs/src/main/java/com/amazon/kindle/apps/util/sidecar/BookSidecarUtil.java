// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import java.io.File;

public class BookSidecarUtil {
    public static Object getSidecarDirectory(File p0) { return null; } // TODO ?ARG return withTrailingSeparator(BookSidecarUtil.getSidecar
}
