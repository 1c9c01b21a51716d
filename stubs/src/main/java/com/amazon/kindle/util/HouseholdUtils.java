// Stand-in for the device's household (family sharing) profiles: none is set up off the device.
package com.amazon.kindle.util;

public final class HouseholdUtils {

    private HouseholdUtils() {
    }

    /** @return the active household profile's id; null, as no household is set up (callers use their default) */
    public static String getActiveProfileId() {
        return null;
    }
}
