package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.text.TextStyle;

import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws and measures text in a font and style; see TextMeasurer.
 */
public class UnicodeRenderer extends TextMeasurer {

    protected UnicodeRenderer(Graphics g, Font font, String language) {
        super(g, font, language);
    }

    public static UnicodeRenderer create(Graphics g, Font font, TextStyle style) {
        // A null style gives no language. Only the style's language is kept.
        return new UnicodeRenderer(g, font, style == null ? null : style.getLanguage());
    }
}
