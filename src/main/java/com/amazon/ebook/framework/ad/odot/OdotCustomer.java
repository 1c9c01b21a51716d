package com.amazon.ebook.framework.ad.odot;

/**
 * The customer an ad event is reported for, as device messages name it (the device family).
 */
public class OdotCustomer {

    /**
     * A null or empty member is reported as "unknown".
     */
    public static String fromFamilyMember(String familyMember) {
        return OdotUtils.toDeviceFamily(familyMember);
    }
}
