package com.amazon.ebook.framework.ad.odot;

/**
 * Ad types by family member.
 */
public class FamilyMemberUtil {

    /** The ad type reported for the family member: its device family. */
    public static String getAdType(String familyMember) {
        // A null or empty member gives "unknown", as in OdotUtils.
        return OdotUtils.toDeviceFamily(familyMember);
    }
}
