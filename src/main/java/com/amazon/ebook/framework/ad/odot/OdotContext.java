package com.amazon.ebook.framework.ad.odot;

/**
 * The event type ad reports are filed under: the device family they come from.
 */
public class OdotContext extends OdotEventType {

    private final String family;

    /**
     * The event type is "ads." plus the family, so a null member gives "ads.unknown".
     */
    private OdotContext(String family) {
        super("ads." + family);
        this.family = family;
    }

    /** The context of the device family a family member belongs to. */
    public static OdotContext forFamilyMember(String familyMember) {
        return new OdotContext(OdotUtils.toDeviceFamily(familyMember));
    }

    public String getFamily() {
        return family;
    }
}
