// Stand-in for the device's application utility library: the listeners told when an ACX sidecar arrives, kept in a list.
package com.amazon.kindle.apps.util.sidecar;

import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorProfilesSidecarArrivedListener;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsSidecarDownloadedListener;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XraySidecarArrivedListener;
import java.util.ArrayList;
import java.util.List;

public class AcxSidecarDownloadedListenerExternalRegistry {
    private static final List LISTENERS = new ArrayList();

    private static synchronized void add(Object listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    private static synchronized void remove(Object listener) {
        LISTENERS.remove(listener);
    }

    public static void a(AuthorProfilesSidecarArrivedListener listener) { add(listener); }
    public static void b(AuthorProfilesSidecarArrivedListener listener) { remove(listener); }
    /** The registered listeners, in registration order (a copy). */
    public static synchronized List bpW() { return new ArrayList(LISTENERS); }
    public static void register(EndActionsSidecarDownloadedListener listener) { add(listener); }
    public static void registerListener(XraySidecarArrivedListener listener) { add(listener); }
    public static void unregister(EndActionsSidecarDownloadedListener listener) { remove(listener); }
    public static void unregisterListener(XraySidecarArrivedListener listener) { remove(listener); }
}
