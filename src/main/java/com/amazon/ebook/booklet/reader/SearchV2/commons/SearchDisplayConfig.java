/*
 * Holds the display settings for the search panels in fields set through chained setters; nothing
 * is validated, and unset fields read as null. TextConfiguration pairs each text treatment with a
 * text-height resource key prefix and a preferred font family. FontRamp supplies the small, medium
 * or large suffix that many keys in SearchCommonResources end with.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.text.LanguageTag;

import java.awt.Font;
import java.util.Locale;

public class SearchDisplayConfig {
    private Book book;
    private FontRamp fontRamp;
    private Font font;
    private String fontFamily; // just the family name
    private Locale locale;
    private LanguageTag.TextDirection textDirection;
    private String searchTerm;
    private Font chapterFont;
    private String baseLanguage;

    public Book getBook() {
        return book;
    }

    /**
     * Like every setter here, it returns this so a config can be built in one chain, e.g. new
     * SearchDisplayConfig().setBook(b).setFontRamp(FontRamp.SMALL).
     */
    public SearchDisplayConfig setBook(Book book) {
        this.book = book;
        return this;
    }

    public FontRamp getFontRamp() {
        return fontRamp;
    }

    /** The size step of the display: the font ramp (small, medium, large). */
    public FontRamp getDisplaySize() {
        return getFontRamp();
    }

    /** The base language of the book's content (without region). */
    public String getBaseLanguage() {
        return baseLanguage;
    }

    public SearchDisplayConfig setBaseLanguage(String baseLanguage) {
        this.baseLanguage = baseLanguage;
        return this;
    }

    public Font getChapterFont() {
        return chapterFont;
    }

    public SearchDisplayConfig setChapterFont(Font chapterFont) {
        this.chapterFont = chapterFont;
        return this;
    }

    public SearchDisplayConfig setFontRamp(FontRamp fontRamp) {
        this.fontRamp = fontRamp;
        return this;
    }

    public Font getFont() {
        return font;
    }

    public SearchDisplayConfig setFont(Font font) {
        this.font = font;
        return this;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public SearchDisplayConfig setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        return this;
    }

    public Locale getLocale() {
        return locale;
    }

    public SearchDisplayConfig setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    public LanguageTag.TextDirection getTextDirection() {
        return textDirection;
    }

    public SearchDisplayConfig setTextDirection(LanguageTag.TextDirection textDirection) {
        this.textDirection = textDirection;
        return this;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public SearchDisplayConfig setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }

    /**
     * Configuration values for the text treatments in the search-related panels:
     *  - Snippet text
     *  - Chapter titles
     *  - Section location labels
     */
    public enum TextConfiguration {
        SNIPPET("snippet.", "bookerly"),
        CHAPTER("chapter.", "Amazon Ember Medium"),
        LOCATION("location.", "dialog")
        ;

        /**
         * Shared start of every resourcePrefix; the constructor may read it only because it is a
         * compile-time constant.
         */
        private static final String TEXT_HEIGHT_PREFIX = "search.font.textHeight.";

        private final String resourcePrefix;
        private final String preferredFontFamily;

        TextConfiguration(String prefix, String preferredFontFamily) {
            // Example: SNIPPET stores "search.font.textHeight.snippet." as its resourcePrefix,
            // with the trailing dot left for a suffix to follow.
            this.resourcePrefix = TEXT_HEIGHT_PREFIX + prefix;
            this.preferredFontFamily = preferredFontFamily;
        }

        public String getResourcePrefix() {
            return this.resourcePrefix;
        }

        /** The key of the text height, before the font ramp suffix. */
        public String getFontSizeKey() {
            return getResourcePrefix();
        }

        /**
         * Returns the same value as getPreferredFontFamily, e.g. "dialog" for LOCATION.
         */
        public String getFontFamily() {
            return getPreferredFontFamily();
        }

        public String getPreferredFontFamily() {
            return this.preferredFontFamily;
        }
    }

    /**
     * Size steps; getSuffix gives the lowercase name found at the end of keys such as
     * snippet.margin.top.large.
     */
    public enum FontRamp {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large")
        ;

        private final String suffix;
        FontRamp(String suffix) {
            this.suffix = suffix;
        }

        public String getSuffix() {
            return this.suffix;
        }
    }
}
