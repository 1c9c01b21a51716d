/*
 * Supplies a fixed comma-and-apostrophe exclusion set and tests whether a string starts in Han,
 * Hiragana or Katakana script.
 */
package com.amazon.i18n.text;

import com.ibm.icu.lang.UScript;

import java.util.Collection;

class ScriptHelper {

    private static final Collection<Integer> APOSTROPHE_AND_COMMA = CharClassifier.toCodePoints("[,\\']");
    
    static Collection<Integer> getExcluded() {
        return APOSTROPHE_AND_COMMA;
    }

    static boolean isCjkScript(String item) {
        // Only the first UTF-16 char is checked, and an empty string throws.
        int script = UScript.getScript(item.charAt(0));
        return script == UScript.HAN || script == UScript.HIRAGANA || script == UScript.KATAKANA;
    }
}
