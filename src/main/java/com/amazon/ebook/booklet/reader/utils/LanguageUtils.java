package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;

import java.util.Locale;

public class LanguageUtils {

    // CJK language codes (ISO 639-1)
    private static final String CHINESE_CODE = "zh";

    private static final String JAPANESE_CODE = "ja";

    private static final String KOREAN_CODE = "ko";
    
    public static final String CHINESE_TRADITIONAL_TAG = "zh-hant";

    public static final String HANT_SCRIPT = "hant";

    /**
     * Built once, for the lookup path used when page-swipe is not supported.
     */
    private static final LookupMatcher CJK_MATCHER = new LookupMatcher(String.join(",", CHINESE_CODE, JAPANESE_CODE, KOREAN_CODE));

    /**
     * @param languageTag
     * @return whether or not the language tag is a CJK language
     */
    public static boolean isCjkTag(String languageTag) {
        return LanguageTag.matchesLanguage(languageTag, CHINESE_CODE) || LanguageTag.matchesLanguage(languageTag, JAPANESE_CODE)
            || LanguageTag.matchesLanguage(languageTag, KOREAN_CODE);
    }

    /**
     * @param languageTag
     * @return whether or not the language tag is a CJK language
     */
    public static boolean isCjk(String languageTag) {
        // The chosen path depends on whether page-swipe is supported, so the same tag may be
        // matched differently on different devices.
        if (ReaderUtils.isPageSwipeSupported()) {
            return isCjkTag(languageTag);
        }
        // A non-empty lookup result means one of zh, ja or ko matched.
        return CJK_MATCHER.lookup(languageTag).length() > 0;
    }

    /* Determines whether or not the language tag represents 
     * Traditional Chinese, that is Chinese in the Hant script.
     * Always false if page-swipe is not supported.
     */
    public static boolean isTraditionalChinese(String languageTag) {
        if (ReaderUtils.isPageSwipeSupported()) {
            // Example: "zh-Hant-TW" gives language "zh" and script "Hant", so it counts as
            // Traditional Chinese.
            Locale localeInfo = LanguageTag.toLocale(languageTag, false);
            String localeLang = localeInfo.getLanguage();
            String localeScript = localeInfo.getScript();

            return (localeLang.equalsIgnoreCase(CHINESE_CODE)
                    && localeScript.equalsIgnoreCase(HANT_SCRIPT));
        } else {
            return false;
        }
    }

    /* Normalizes the language tag to lower case; Traditional Chinese
     * becomes zh-hant.
     */
    public static String normalizeLanguageTag(String languageTag) {
        // Every Traditional Chinese variant, such as zh-Hant-HK, collapses to the single tag
        // zh-hant.
        if (isTraditionalChinese(languageTag)) {
            return CHINESE_TRADITIONAL_TAG;
        } else {
            return LanguageTag.canonicalize(languageTag).toLowerCase();
        }
    }

    /** @return whether the language is written right to left */
    public static boolean isRtlLanguage(String languageTag) {
        return ReaderBidiUtils.getLanguageDirection(languageTag) == com.amazon.i18n.text.BidiUtil.Direction.RTL;
    }

    public static String normalizeLanguage(String languageTag) { return normalizeLanguageTag(languageTag); }
    public static boolean isCJKLanguage(String languageTag) { return isCjk(languageTag); }
    public static boolean needsCoarseScreenInfo(String languageTag) { return isCjk(languageTag); }
    public static boolean supportsCoarseScreenInfo(String languageTag) { return isCjk(languageTag); }
    public static boolean usesLanguageFontSizes(String languageTag) { return isCjkTag(languageTag); }
}
