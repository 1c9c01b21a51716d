// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorProfilesSidecarArrivedListener;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsSidecarDownloadedListener;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XraySidecarArrivedListener;
import java.util.List;

public class AcxSidecarDownloadedListenerExternalRegistry {
    public static void a(AuthorProfilesSidecarArrivedListener p0) { }
    public static void b(AuthorProfilesSidecarArrivedListener p0) { }
    public static List bpW() { return null; }
    public static void register(EndActionsSidecarDownloadedListener p0) { }
    public static void registerListener(XraySidecarArrivedListener p0) { }
    public static void unregister(EndActionsSidecarDownloadedListener p0) { }
    public static void unregisterListener(XraySidecarArrivedListener p0) { }
}
