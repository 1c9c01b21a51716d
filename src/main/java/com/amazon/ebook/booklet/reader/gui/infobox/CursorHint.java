package com.amazon.ebook.booklet.reader.gui.infobox;

/**
 * A hint shown in the reader's info box: a message whose {0}, {1}, ... placeholders stand for the
 * named icon images, and a style number (0 plain, 2 as the bundles use for emphasised hints).
 */
public class CursorHint {

    private final String text;
    private final String[] icons;
    private final int style;

    public CursorHint(String text) {
        this(text, null, 0);
    }

    public CursorHint(String text, int style) {
        this(text, null, style);
    }

    public CursorHint(String text, String[] icons, int style) {
        this.text = text;
        // A null icon list is stored as an empty array, so getIcons never returns null.
        this.icons = icons == null ? new String[0] : icons;
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public String[] getIcons() {
        // Returns the stored array itself, so a caller that changes it changes this hint.
        return icons;
    }

    public int getStyle() {
        return style;
    }

    public String toString() {
        return text;
    }
}
