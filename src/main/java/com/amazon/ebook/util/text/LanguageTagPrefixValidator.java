package com.amazon.ebook.util.text;

import java.util.Arrays;
import java.util.Locale;

/**
 * Checks a primary language subtag against the language tag data: a plausible two-letter code,
 * or a listed three-letter code.
 */
final class LanguageTagPrefixValidator {

    private LanguageTagPrefixValidator() {
    }

    static boolean isValidPrefix(String s) {
        if (s == null) {
            return false;
        }
        LanguageTagData data = LanguageTagData.getInstance();
        // Uses Locale.US so that the default locale's case rules cannot change the letters.
        s = s.toLowerCase(Locale.US);
        if (s.length() == 2) {
            return data.isPlausibleSubtag(s);
        }
        // binarySearch needs threeLetterLanguageCodes sorted and lower-case. Any length other than
        // 2 or 3 is rejected.
        return s.length() == 3 && Arrays.binarySearch(data.threeLetterLanguageCodes, s) >= 0;
    }
}
