// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public interface AcxSidecarDownloadedListener {
    void N(String p0, String p1, String p2);
    void onSidecarDownloaded(String p0, String p1, String p2);
}
