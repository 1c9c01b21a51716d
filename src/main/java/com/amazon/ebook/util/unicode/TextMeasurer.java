package com.amazon.ebook.util.unicode;

import java.awt.Font;
import java.awt.Graphics;

/**
 * Measures and draws text in a font on a graphics context, for a language; see UnicodeGraphics.
 */
public class TextMeasurer extends TextMetrics {

    private String language;

    protected TextMeasurer(Graphics g, Font font, String language) {
        super(g);
        // A null font keeps the graphics' own font, which UnicodeGraphics took at construction.
        if (font != null) {
            setFont(font);
        }
        this.language = language;
    }

    /**
     * Same as create(g): no font override and no language.
     */
    public static TextMeasurer forGraphics(Graphics g) {
        return new TextMeasurer(g, null, null);
    }

    public static TextMeasurer create(Graphics g) {
        return new TextMeasurer(g, null, null);
    }

    public static TextMeasurer create(Graphics g, Font font, String language) {
        return new TextMeasurer(g, font, language);
    }

    /**
     * Same as create(g, font, language); every call makes a new instance.
     */
    public static TextMeasurer getInstance(Graphics g, Font font, String language) {
        return new TextMeasurer(g, font, language);
    }

    /** @return the language of the text, or null */
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
