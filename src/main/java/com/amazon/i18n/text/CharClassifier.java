package com.amazon.i18n.text;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Character classes used to build sort keys: characters dropped, punctuation (read as a space),
 * and the scripts that decide the Chinese or Japanese sort prefix.
 */
public final class CharClassifier {

    private CharClassifier() {
    }

    /** @return true for invisible format characters and apostrophes, which sort keys leave out */
    public static boolean isStripCharacter(int cp) {
        // Also strips U+2019 and U+02BC (curly and modifier apostrophes), so "don’t" keys like
        // "don't".
        return Character.getType(cp) == Character.FORMAT || cp == '\'' || cp == 0x2019 || cp == 0x02BC;
    }

    /** @return true for punctuation of any kind */
    public static boolean isPunctuation(int cp) {
        switch (Character.getType(cp)) {
        case Character.CONNECTOR_PUNCTUATION:
        case Character.DASH_PUNCTUATION:
        case Character.START_PUNCTUATION:
        case Character.END_PUNCTUATION:
        case Character.INITIAL_QUOTE_PUNCTUATION:
        case Character.FINAL_QUOTE_PUNCTUATION:
        case Character.OTHER_PUNCTUATION:
            return true;
        default:
            return false;
        }
    }

    /** @return true if the text begins with kana or a Han character */
    public static boolean needsJapanesePrefix(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        // Only the first code point decides; codePointAt reads a surrogate pair whole, so Han
        // beyond the BMP counts.
        Character.UnicodeScript script = Character.UnicodeScript.of(s.codePointAt(0));
        return script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA
                || script == Character.UnicodeScript.HAN;
    }

    /** @return true if the text holds no kana or Han character, so it sorts as it is */
    public static boolean skipsSortPrefix(String s) {
        // Steps by charCount so surrogate pairs are not split; any kana or Han anywhere blocks the
        // skip; null and empty give true.
        for (int i = 0; s != null && i < s.length(); i += Character.charCount(s.codePointAt(i))) {
            if (needsJapanesePrefix(s.substring(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param charClass a regular expression character class, e.g. "[,\\']"
     * @return the code points of the Basic Multilingual Plane it matches
     */
    public static Collection<Integer> toCodePoints(String charClass) {
        // Tests every BMP char alone: supplementary characters never appear, and the TreeSet sorts
        // ascending, e.g. "[,\\']" gives [39, 44].
        Pattern p = Pattern.compile(charClass);
        Set<Integer> set = new TreeSet<Integer>();
        // 65,536 matcher calls per use, so keep the result rather than call this per key.
        for (int cp = 0; cp <= 0xFFFF; cp++) {
            if (p.matcher(String.valueOf((char) cp)).matches()) {
                set.add(Integer.valueOf(cp));
            }
        }
        return set;
    }
}
