/*
 * Chooses a direction from the first strongly directional character in the text.
 */
package com.amazon.i18n.text;

import com.ibm.icu.text.Bidi;

class FirstStrongHeuristic implements BidiUtil.IHeuristic {
    @Override
    public BidiUtil.Direction detect(String text, String language) {

        if (text == null || text.isEmpty())
            return BidiUtil.getDirectionForLanguage(language);

        int firstStrong = Bidi.getBaseDirection(text);

        BidiUtil.Direction dir;

        // NEUTRAL means no strong character, e.g. only digits and spaces, so the language decides,
        // as it does for null or empty text.
        if (firstStrong == Bidi.NEUTRAL) {
            dir = BidiUtil.getDirectionForLanguage(language);
        } else {
            dir = firstStrong == Bidi.LTR ? BidiUtil.Direction.LTR: BidiUtil.Direction.RTL;
        }

        return dir;
    }
}
