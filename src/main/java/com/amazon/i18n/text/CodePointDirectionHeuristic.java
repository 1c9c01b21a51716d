package com.amazon.i18n.text;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UCharacterDirection;

/**
 * RTL if any R, AL or AN character is present, else LTR if any L character is present,
 * else the direction of the language.
 */
class CodePointDirectionHeuristic implements BidiUtil.IHeuristic {

    @Override
    public BidiUtil.Direction detect(String input, String lang) {
        boolean needsBiDiRendering = false;

        // Null or empty input falls back to the language direction.
        if (input == null || input.isEmpty()) {
            return BidiUtil.getDirectionForLanguage(lang);
        }

        // The first R, AL or AN code point decides RTL at once, even when L characters come before
        // it.
        for (int cp : input.codePoints().toArray()) {
            byte direction = UCharacter.getDirectionality(cp);
            // R, AL, AN is RTL
            if (direction == UCharacterDirection.RIGHT_TO_LEFT_ARABIC ||
                    direction == UCharacterDirection.ARABIC_NUMBER ||
                    direction == UCharacterDirection.RIGHT_TO_LEFT) {
                return BidiUtil.Direction.RTL;
            } else if (!needsBiDiRendering && direction == UCharacterDirection.LEFT_TO_RIGHT) {
                // The flag only records that an L character was seen; it yields LTR when no RTL
                // character follows.
                needsBiDiRendering = true;
            }
        }

        if (needsBiDiRendering) {
            return BidiUtil.Direction.LTR;
        }
        // all neutrals, use language directionality
        return BidiUtil.getDirectionForLanguage(lang);
    }
}
