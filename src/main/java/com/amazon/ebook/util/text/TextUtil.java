package com.amazon.ebook.util.text;

import com.amazon.ebook.util.unicode.UnicodeGraphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers of the framework: metrics of a font, shortening to a width, and the string
 * checks of StringUtil.
 */
public class TextUtil extends TextMetrics {

    protected TextUtil(Font font, FontMetrics metrics) {
        super(font, metrics);
    }

    /** @return metrics of the font */
    public static TextUtil getInstance(Font font, FontMetrics metrics) {
        return new TextUtil(font, metrics);
    }

    /** @return the shared font factory */
    public static FontCache getInstance() {
        return FontCache.getInstance();
    }

    public static TextMetrics getMetrics(Font font, FontMetrics metrics) {
        return create(font, metrics);
    }

    public static String getEllipsis() {
        return StringUtil.getEllipsis();
    }

    /** Shortens the string with an ellipsis to fit the width, keeping keepCount characters at the end. */
    public static String truncateToWidth(String s, UnicodeGraphics metrics, int width, int keepCount) {
        return StringUtil.ellipsizeToWidth(s, metrics.getFontMetrics(), width, keepCount);
    }

    public static String truncate(String s, CachedFontMetrics metrics, int width) {
        return StringUtil.shorten(metrics.getFontMetrics(), s, width);
    }

    /** @return the words of the text; all of them, or at most the default number */
    public static String[] splitWords(String text, String language, boolean all) {
        List words = StringUtil.splitWords(text, language, all ? Integer.MAX_VALUE : StringUtil.NOT_FOUND);
        return (String[]) words.toArray(new String[words.size()]);
    }

    /** @return the default locale's language tag */
    public static String getLocaleString() {
        return LanguageTag.getDefaultLanguageTag();
    }

    public static Locale toLocale(String tag) {
        return LanguageTag.toLocale(tag);
    }

    public static boolean isAlphanumeric(String s) {
        return StringUtil.isAlphanumeric(s);
    }

    public static boolean hasText(String s) {
        return StringUtil.isNotEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return StringUtil.isNotEmpty(s);
    }

    public static boolean isNullOrEmpty(String s) {
        return StringUtil.isNullOrEmpty(s);
    }

    public static String[] split(String s, String delim, int limit) {
        return StringUtil.splitWithLimit(s, delim, limit);
    }
}
