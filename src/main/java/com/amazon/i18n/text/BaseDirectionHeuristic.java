/*
 * Picks a text direction from the first strong character ICU's Bidi finds, falling back to the
 * language's direction when the input is null, empty or has no strong character.
 */
package com.amazon.i18n.text;

import com.ibm.icu.text.Bidi;

class BaseDirectionHeuristic implements BidiUtil.IHeuristic {
    
    @Override
    public BidiUtil.Direction detect(String input, String lang) {
        if (input == null || input.isEmpty()) {
            return BidiUtil.getDirectionForLanguage(lang);
        }
        
        byte base = Bidi.getBaseDirection(input);

        if (base == Bidi.NEUTRAL) {
            return BidiUtil.getDirectionForLanguage(lang);
        }

        BidiUtil.Direction direction = base == Bidi.LTR ? BidiUtil.Direction.LTR : BidiUtil.Direction.RTL;

        return direction;
    }

}
