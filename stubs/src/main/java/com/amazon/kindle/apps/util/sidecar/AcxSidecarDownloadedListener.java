// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public interface AcxSidecarDownloadedListener {
    /** A sidecar (name, file, content ASIN) arrived; listeners write either name. */
    default void N(String p0, String p1, String p2) { }
    default void onSidecarDownloaded(String p0, String p1, String p2) { N(p0, p1, p2); }
}
