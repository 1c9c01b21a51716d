// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import java.io.File;

public class BookSidecarUtil {
    /** The sidecar folder of a book file (as SidecarFileUtil gives it). */
    public static String getSidecarDirectory(File bookFile) {
        return SidecarFileUtil.getSidecarDirectory(bookFile);
    }
}
