// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;

public class CommunicationUtils {
    /** Same as ensureConnection(booklet, prompt, handler). */
    public static void a(Booklet booklet, boolean prompt, EnsureConnectionHandler handler) { ensureConnection(booklet, prompt, handler); }
    /** The header title naming the booklet's connection; no network here, so none. */
    public static String d(Booklet booklet) { return null; }
    public static boolean e(Booklet p0) { return false; }
    /** Whether the device is online, bringing the connection up if asked; the stand-in has no network. */
    public static boolean checkConnectivity(Booklet p0, boolean p1) { return false; }
    public static boolean ensureConnection(Booklet p0) { return false; }
    /** Brings the connection up and tells the handler; the stand-in has no network, so the handler hears it failed. */
    public static void ensureConnection(Booklet booklet, boolean prompt, EnsureConnectionHandler handler) {
        if (handler != null) {
            handler.onConnectionFailed();
        }
    }
    public static void ensureConnection(Booklet booklet, boolean prompt, boolean quiet, EnsureConnectionHandler handler) {
        ensureConnection(booklet, prompt, handler);
    }
    public static boolean hasConnection(Booklet p0) { return false; }
    public static boolean hasConnectivity(Booklet p0) { return false; }
    public static boolean isCommunicationAllowed(Booklet p0) { return false; }
    public static boolean isConnected(Booklet p0) { return false; }
    public static boolean isConnected(DCBooklet p0) { return false; }
    public static boolean isInlinePurchaseAllowed(Booklet p0) { return false; }
    public static boolean isNetworkAvailable(Booklet p0) { return false; }
    public static boolean isSyncAllowed(Booklet p0) { return false; }
    public static boolean isWirelessEnabled(Booklet p0) { return false; }
    public static boolean j(Booklet p0) { return false; }
    public static boolean k(Booklet p0) { return false; }
}
