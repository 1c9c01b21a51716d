/*
 * Trims text and narrows it to the span from its first Han-script code point to its last, with ICU
 * giving each code point's script; anything between them, Han or not, is kept.
 */
package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UScript;

public class PinyinUtil {

    /**
     * Trims the text and cuts it down to the span from its first to its last Han character.
     * Returns null for null or blank text.
     */
    public static String trimToHanSpan(String text) {
        // Both empty and whitespace-only input return null before any scanning.
        if (StringUtil.isEmpty(text) || StringUtil.isEmpty(text.trim())) {
            return null;
        }
        String trimmed = text.trim();
        int startingOffset = 0;
        int endingOffset = trimmed.length() - 1;
        int length = trimmed.length();
        int offset = 0;
        // Scans forward by code point, so a surrogate pair advances two chars and is never split.
        while (offset < length) {
            int codePoint = UCharacter.codePointAt(trimmed, offset);
            int script = UScript.getScript(codePoint);
            if (script != UScript.HAN) {
                offset += UCharacter.charCount(codePoint);
            } else {
                startingOffset = offset;
                // Once the first Han is found, scans back from the end; codePointBefore yields the
                // whole last code point, so substring up to offset2 keeps a surrogate-pair Han
                // intact. Example: "x中y文z" gives "中y文".
                int offset2 = length;
                while (offset2 > 0) {
                    int codePoint2 = UCharacter.codePointBefore(trimmed, offset2);
                    int script2 = UScript.getScript(codePoint2);
                    if (script2 != UScript.HAN) {
                        offset2 -= UCharacter.charCount(codePoint2);
                    } else {
                        endingOffset = offset2 - 1;
                        return trimmed.substring(startingOffset, endingOffset + 1);
                    }
                }
                return trimmed.substring(startingOffset, endingOffset + 1);
            }
        }
        // Reached only when no Han character exists; the offsets are then unchanged, so the whole
        // trimmed text is returned, e.g. " abc " gives "abc".
        return trimmed.substring(startingOffset, endingOffset + 1);
    }
}
