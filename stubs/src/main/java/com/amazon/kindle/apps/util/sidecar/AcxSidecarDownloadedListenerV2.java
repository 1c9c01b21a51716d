// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public interface AcxSidecarDownloadedListenerV2 {
    void b(String p0, String p1, String p2, Object p3);
}
