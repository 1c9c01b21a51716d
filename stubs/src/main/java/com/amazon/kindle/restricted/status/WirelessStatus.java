// Stand-in for the device's status bar: names of the wireless states.
package com.amazon.kindle.restricted.status;

public class WirelessStatus {
    private static final String[] NAMES = { "none", "connecting", "connected" };

    /** @return the name of the wireless state (0 none, 1 connecting, 2 connected) */
    public static String toStateName(int state) {
        return state >= 0 && state < NAMES.length ? NAMES[state] : "unknown";
    }
}
