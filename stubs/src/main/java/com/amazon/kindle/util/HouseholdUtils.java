// Stand-in for the device's household (family sharing) profiles: one owner profile.
package com.amazon.kindle.util;

public final class HouseholdUtils {

    private HouseholdUtils() {
    }

    /** @return the active profile's id; the device has only its owner's */
    public static String getActiveProfileId() {
        return "owner";
    }
}
