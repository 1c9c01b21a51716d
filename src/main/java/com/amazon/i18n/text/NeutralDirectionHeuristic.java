/*
 * Ignores the input text and always returns the language's default direction.
 */
package com.amazon.i18n.text;

class NeutralDirectionHeuristic implements BidiUtil.IHeuristic
{

    @Override
    public BidiUtil.Direction detect(String input, String lang) {
        return BidiUtil.getDirectionForLanguage(lang);
    }

}
