// Stand-in for the device's application utility library: the listeners told when an ACX sidecar arrives, kept in a list.
package com.amazon.kindle.apps.util.sidecar;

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

    public static void a(AcxSidecarDownloadedListener listener) { add(listener); }
    public static void b(AcxSidecarDownloadedListener listener) { remove(listener); }
    /** The registered listeners, in registration order (a copy). */
    public static synchronized List bpW() { return new ArrayList(LISTENERS); }
    public static void register(AcxSidecarDownloadedListenerV2 listener) { add(listener); }
    public static void registerListener(AcxSidecarDownloadedListenerV2 listener) { add(listener); }
    public static void unregister(AcxSidecarDownloadedListenerV2 listener) { remove(listener); }
    public static void unregisterListener(AcxSidecarDownloadedListenerV2 listener) { remove(listener); }
}
