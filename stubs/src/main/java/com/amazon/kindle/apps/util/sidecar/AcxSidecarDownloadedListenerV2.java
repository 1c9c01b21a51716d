// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler.SidecarDownloadEvent;

/**
 * Told when a sidecar download completes, with the download event. Implementers override one of
 * the two named callbacks; the dispatcher calls b(...).
 */
public interface AcxSidecarDownloadedListenerV2 {
    default void b(String p0, String p1, String p2, Object p3) {
        onSidecarAvailable(p0, p1, p2, (SidecarDownloadEvent) p3);
    }

    default void onSidecarAvailable(String name, String type, String asin, SidecarDownloadEvent event) {
        onSidecarDownloaded(name, type, asin, event);
    }

    default void onSidecarDownloaded(String name, String type, String asin, SidecarDownloadEvent event) {
    }
}
