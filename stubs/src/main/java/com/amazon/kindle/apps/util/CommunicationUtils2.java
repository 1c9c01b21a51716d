// Stand-in for the device's application utility library: the connection checks of services that have no booklet, answered by the framework's connection service as CommunicationUtils' are.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.Booklet;

public class CommunicationUtils2 {
    /** Whether the device is connected. */
    public static boolean isConnected(boolean p0, boolean p1) { return CommunicationUtils.isConnected((Booklet) null); }
    /** Whether the device is connected, bringing the connection up first (without asking the user) when it is not. */
    public static boolean ensureConnection(boolean p0, boolean p1) { return CommunicationUtils.ensureConnection((Booklet) null); }

    public static boolean checkConnectivity(boolean p0, boolean p1) { return isConnected(p0, p1); }
    public static boolean isConnectedToNetwork(boolean p0, boolean p1) { return isConnected(p0, p1); }
    public static boolean isNetworkAvailable(boolean p0, boolean p1) { return isConnected(p0, p1); }
    public static boolean connectIfNeeded(boolean p0, boolean p1) { return ensureConnection(p0, p1); }
    public static boolean ensureConnected(boolean p0, boolean p1) { return ensureConnection(p0, p1); }
    public static boolean waitForConnection(boolean p0, boolean p1) { return ensureConnection(p0, p1); }
}
