// Stand-in for the device's transfer service: network checks.
package com.amazon.kindle.restricted.net.transfer;

public class TransferUtil {
    /** @return whether the wide-area network is up; the stand-in device has none */
    public static boolean isWanConnected(boolean a, boolean b) {
        return false;
    }
}
