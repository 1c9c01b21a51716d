/*
 * Ignores the text and takes the direction from the language alone.
 */
package com.amazon.i18n.text;

class LanguageOnlyHeuristic implements BidiUtil.IHeuristic {
    @Override
    public BidiUtil.Direction detect(String text, String language) {
        return BidiUtil.getDirectionForLanguage(language);
    }
}
