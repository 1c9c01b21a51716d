/*
 * Immutable snapshot of the reader's text settings: the constructor stores font size, family and
 * line spacing, and the getters return them unchanged; nothing is validated, so a null family
 * passes through.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * The reader's text settings the ACX views follow.
 */
public class ReaderSettings {

    private final int fontSize;
    private final String fontFamily;
    private final int lineSpacing;

    public ReaderSettings(int fontSize, String fontFamily, int lineSpacing) {
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.lineSpacing = lineSpacing;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }
}
