// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class CommunicationUtils2 {
    public static boolean checkConnectivity(boolean p0, boolean p1) { return false; }
    public static boolean connectIfNeeded(boolean p0, boolean p1) { return false; }
    public static boolean ensureConnected(boolean p0, boolean p1) { return false; }
    public static boolean ensureConnection(boolean p0, boolean p1) { return false; }
    public static boolean isConnected(boolean p0, boolean p1) { return false; }
    public static boolean isConnectedToNetwork(boolean p0, boolean p1) { return false; }
    public static boolean isNetworkAvailable(boolean p0, boolean p1) { return false; }
    public static boolean v(boolean p0, boolean p1) { return false; }
    public static boolean waitForConnection(boolean p0, boolean p1) { return false; }
    public static boolean x(boolean p0, boolean p1) { return false; }
}
