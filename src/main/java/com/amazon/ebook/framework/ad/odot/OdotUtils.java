package com.amazon.ebook.framework.ad.odot;

/**
 * Helpers of the device messages.
 */
public class OdotUtils {

    /** Family name sent when the device's family is not known. */
    private static final String UNKNOWN_FAMILY = "unknown";

    /** @return the device family as device messages name it */
    public static String toDeviceFamily(String familyMember) {
        // Null and empty both become "unknown", and any other value passes through unchanged.
        return familyMember == null || familyMember.length() == 0 ? UNKNOWN_FAMILY : familyMember;
    }

    /**
     * This gives the same result as toDeviceFamily, and so does familyCode.
     */
    public static String mapFamilyMember(String familyMember) { return toDeviceFamily(familyMember); }

    public static String familyCode(String familyMember) { return toDeviceFamily(familyMember); }
}
