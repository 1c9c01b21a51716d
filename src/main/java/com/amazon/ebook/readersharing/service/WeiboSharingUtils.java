package com.amazon.ebook.readersharing.service;

import com.ibm.icu.lang.UCharacter;

import java.util.ResourceBundle;

/**
 * Functions shared across Weibo related classes
 */
public class WeiboSharingUtils {
    private static final String MESSAGE_MAX_KEY = "social.sharing.weibo.message.max";
    
    /**
     * constants for calculating weibo character weight
     */
    private static final int RANGE_B_START = 0x0100;
    private static final int RANGE_B_END = 0xffff;
    private static final double RANGE_A_WEIGHT = 0.5;
    private static final double RANGE_B_WEIGHT = 1.0;
    private static final double RANGE_OTHER_WEIGHT = 2.0;
    
    /*
     * Given a code point, calculate its weight:
     *  |---------------------------|--------|
     *  | Range                     | Unit   |
     *  |---------------------------|--------|
     *  | A(U+0000 - U+00ff)        | 0.5    |
     *  | B(U+0100 - U+ffff)        | 1.0    |
     *  | other (surrogate pairs)   | 2.0    |
     *  |---------------------------|--------|
     */
    public static double getCharacterWeight(int codePoint) {
        // Code points below 0x100 count as half, the rest of the BMP as one, anything above as
        // two.
        if (codePoint < RANGE_B_START) {
            return RANGE_A_WEIGHT;
        } else if (codePoint <= RANGE_B_END) {
            return RANGE_B_WEIGHT;
         } else {
             return RANGE_OTHER_WEIGHT;
        }
    }
    
    /**
     * Given a string, calculate the weight of weibo share text,
     * rounded up to a whole number.
     *  weight_per_character =
     *      0.5 for code points U+0000 - U+00ff
     *      1.0 for other code points in BMP
     *      2.0 for other characters
     */
    public static int countWeiboLength(String text) {
        double count = 0;
        // text must not be null. An empty string gives 0.
        for (int i = 0; i < text.length(); ++i) {
            int codePoint = UCharacter.codePointAt(text, i);
            count += getCharacterWeight(codePoint);
            // A supplementary code point takes two chars, so the low surrogate is skipped to count
            // it once at weight 2.0. An unpaired surrogate is read as its own BMP value and weighs
            // 1.0.
            if (!UCharacter.isBMP(codePoint)) {
                ++i;
            }
        }
        // Rounds up. "abc" weighs 1.5 and counts as 2. Two ASCII letters plus one CJK character
        // weigh 2.0 and count as 2.
        return (int)Math.ceil(count);
    }

    public static int getWeiboLength(String text) { return countWeiboLength(text); }

    public static int getMaxLength() { return getCodePointLimit(); }

    /**
     * Pull the value of code point limit from the resource bundle
     */
    public static int getCodePointLimit() {
        // Looked up for the default locale. A missing bundle or key throws
        // MissingResourceException, and a non-Integer value throws ClassCastException.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return (Integer) resources.getObject("share.dialog.code_point.limit.weibo");
    }
}
