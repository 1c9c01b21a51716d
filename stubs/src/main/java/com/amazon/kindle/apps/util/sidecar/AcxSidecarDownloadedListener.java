// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public interface AcxSidecarDownloadedListener {
    /** A sidecar (name, file, content ASIN) arrived. */
    default void onSidecarDownloaded(String p0, String p1, String p2) { }
}
