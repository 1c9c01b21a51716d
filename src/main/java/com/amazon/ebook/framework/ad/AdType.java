package com.amazon.ebook.framework.ad;

/**
 * The type of an ad unit, as named in ad packages and rotation configs.
 */
public class AdType extends ContentType {

    public static final AdType OFFER = new AdType("OFFER");
    public static final AdType SCREEN_SAVER = new AdType("SCREEN_SAVER");

    public AdType(String type) {
        super(type);
    }

    /** Whether the type is one the framework shows. */
    public static boolean isValid(ContentType type) {
        // Accepts any type ContentType already knows, plus OFFER and SCREEN_SAVER.
        return isKnown(type) || OFFER.equals(type) || SCREEN_SAVER.equals(type);
    }
}
