// Stand-in for the device's capability queries: no water-proof touch modes, no audiobooks, no DTCP ads.
package com.amazon.kindle.util;

public final class DeviceUtils {

    /** What touch input the device supports while wet. */
    public static final class BathModes {
        public static final String NOT_SUPPORTED = "NOT_SUPPORTED";
        public static final String PAGE_TURN_SUPPORT = "PAGE_TURN_SUPPORT";
        public static final String LONG_SWIPE_SUPPORT = "LONG_SWIPE_SUPPORT";

        private BathModes() {
        }
    }

    private DeviceUtils() {
    }

    public static String getBathModeSupported() {
        return BathModes.NOT_SUPPORTED;
    }

    public static boolean isAudibleSupported() {
        return false;
    }

    public static boolean isDtcpAdEnabled() {
        return false;
    }
}
