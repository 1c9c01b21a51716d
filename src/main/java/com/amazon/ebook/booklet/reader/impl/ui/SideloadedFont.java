package com.amazon.ebook.booklet.reader.impl.ui;

/**
 * A side-loaded font as a row of the side-loaded fonts dialog: the label shown, the family name
 * the renderer knows it by, and the preview image file (null for none).
 */
class SideloadedFont {
    final String displayName;
    final String fontFamily;
    final String filePath;

    /**
     * Values are kept as given; nothing here checks or trims them.
     */
    SideloadedFont(String displayName, String fontFamily, String filePath) {
        this.displayName = displayName;
        this.fontFamily = fontFamily;
        this.filePath = filePath;
    }
}
