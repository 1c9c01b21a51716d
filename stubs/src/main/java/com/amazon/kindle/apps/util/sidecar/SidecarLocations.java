// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

public class SidecarLocations {
    public static String getSidecarLocationFor(ReaderSDK p0, String p1) { return null; }

    /** The sidecar folder of the book with this id (the book's path), or null without one. */
    public static String getSidecarLocation(String bookId) {
        return bookId == null ? null : SidecarFileUtil.getSidecarDirectory(new java.io.File(bookId));
    }
}
