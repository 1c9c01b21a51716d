// Stand-in for the device's child-profile (free time) settings: the name of the child library (none here).
package com.amazon.kindle.restricted.profile.data;

public class GlobalFreeTimeUtils {
    /** @return the display name of the child profiles' library; empty, as there are no child profiles */
    public static String nO(boolean plural) { return ""; }
}
