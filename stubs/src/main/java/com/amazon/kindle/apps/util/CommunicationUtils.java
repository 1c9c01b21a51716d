// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;

public class CommunicationUtils {
    public static Object a(Booklet p0, boolean p1, EnsureConnectionHandler p2) { return null; } // TODO ?ARG CommunicationUtils.a(booklet, true, new EnsureConnectio
    public static Object d(Booklet p0) { return null; } // TODO ?ARG getChromeHeaderRequest().AG(CommunicationUtils.d(this))
    public static boolean e(Booklet p0) { return false; }
    public static boolean ensureConnection(Booklet p0) { return false; }
    public static Object ensureConnection(Booklet p0, boolean p1, EnsureConnectionHandler p2) { return null; } // TODO ?ARG CommunicationUtils.ensureConnection((Booklet) sdk.getBo
    public static Object ensureConnection(Booklet p0, boolean p1, boolean p2, EnsureConnectionHandler p3) { return null; } // TODO ?ARG CommunicationUtils.ensureConnection((Booklet) context.g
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
