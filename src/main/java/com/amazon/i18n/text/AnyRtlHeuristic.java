/*
 * Chooses a text direction by scanning every code point: any right-to-left letter or Arabic number
 * makes it RTL, otherwise any left-to-right letter makes it LTR, and text with neither falls back
 * to the language's direction.
 */
package com.amazon.i18n.text;

import com.ibm.icu.lang.UCharacter;

class AnyRtlHeuristic implements BidiUtil.IHeuristic {
    @Override
    public BidiUtil.Direction detect(String text, String language) {
        if (text == null || text.isEmpty())
            return BidiUtil.getDirectionForLanguage(language);

        boolean foundLTR = false;
        for (int codePoint : text.codePoints().toArray()) {
            int directionality = UCharacter.getDirectionality(codePoint);
            if (directionality == UCharacter.DIRECTIONALITY_RIGHT_TO_LEFT
                    || directionality == UCharacter.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                    || directionality == UCharacter.DIRECTIONALITY_ARABIC_NUMBER) {
                // Returns at the first RTL code point, so "abc" followed by one Hebrew letter is
                // RTL.
                return BidiUtil.Direction.RTL;
            } else if (!foundLTR && directionality == UCharacter.DIRECTIONALITY_LEFT_TO_RIGHT) {
                foundLTR = true;
            }
        }

        if (foundLTR) {
            return BidiUtil.Direction.LTR;
        }

        return BidiUtil.getDirectionForLanguage(language);
    }
}
