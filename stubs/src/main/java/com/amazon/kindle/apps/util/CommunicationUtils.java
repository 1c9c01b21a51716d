// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.service.comm.CommService;

public class CommunicationUtils {
    /** Same as ensureConnection(booklet, prompt, handler). */
    public static void a(Booklet booklet, boolean prompt, EnsureConnectionHandler handler) { ensureConnection(booklet, prompt, handler); }
    /** The header title naming the booklet's connection; no network here, so none. */
    public static String d(Booklet booklet) { return null; }
    public static boolean checkConnectivity(Booklet p0, boolean p1) { return isConnected(p0); }
    /** Whether the device is connected, bringing the connection up first (without asking the user) when it is not. */
    public static boolean ensureConnection(Booklet p0) { return isConnected(p0) || connect(false); }
    /**
     * Tells the handler whether the device is connected, bringing the connection up first (asking the user
     * if prompt) when it is not; the connection is brought up on a thread of its own, as the comm service
     * may wait for it.
     */
    public static void ensureConnection(Booklet booklet, final boolean prompt, final EnsureConnectionHandler handler) {
        if (isConnected(booklet)) {
            if (handler != null) {
                handler.onConnectionSucceeded();
            }
            return;
        }
        new Thread("EnsureConnection") {
            public void run() {
                boolean connected = connect(prompt);
                if (handler != null) {
                    if (connected) {
                        handler.onConnectionSucceeded();
                    } else {
                        handler.onConnectionFailed();
                    }
                }
            }
        }.start();
    }

    /** The framework's comm service, which reports the connection manager daemon's active interface; null before the framework runs. */
    public static CommService comm() {
        return Framework.getBookletManager() == null ? null : Framework.getBookletManager().getDeviceCommService();
    }

    /** Asks the comm service to connect; false when it cannot (no network interface, switched off, refused). */
    private static boolean connect(boolean prompt) {
        CommService comm = comm();
        try {
            return comm != null && comm.connect(false, prompt ? CommService.Prompt.NEEDED : CommService.Prompt.NEVER) && comm.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
    public static void ensureConnection(Booklet booklet, boolean prompt, boolean quiet, EnsureConnectionHandler handler) {
        ensureConnection(booklet, prompt, handler);
    }
    public static boolean hasConnection(Booklet p0) { return isConnected(p0); }
    public static boolean hasConnectivity(Booklet p0) { return isConnected(p0); }
    public static boolean isCommunicationAllowed(Booklet p0) { return isConnected(p0); }
    /** Whether the comm service has a connection (the connection manager daemon has an active interface). */
    public static boolean isConnected(Booklet p0) {
        CommService comm = comm();
        return comm != null && comm.isConnected();
    }
    public static boolean isConnected(DCBooklet p0) { return isConnected((Booklet) null); }
    public static boolean isInlinePurchaseAllowed(Booklet p0) { return false; }
    public static boolean isNetworkAvailable(Booklet p0) { return isConnected(p0); }
    public static boolean isSyncAllowed(Booklet p0) { return isConnected(p0); }
    public static boolean isWirelessEnabled(Booklet p0) { return isConnected(p0); }
}
