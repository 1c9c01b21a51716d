package com.amazon.ebook.framework.ad.odot;

/**
 * Keys of the ad counters.
 */
public class AdUtils {

    /** The key the view counters of a family member are kept under (its device family). */
    public static String toFamilyKey(String familyMember) {
        // A null or empty member maps to the "unknown" family.
        return OdotUtils.toDeviceFamily(familyMember);
    }
}
