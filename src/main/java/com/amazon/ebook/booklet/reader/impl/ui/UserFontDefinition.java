package com.amazon.ebook.booklet.reader.impl.ui;

/**
 * A font the user side-loaded: the language it is offered for, the label shown in the font menu,
 * the family name the renderer knows it by, and the preview images of the font dialog and the
 * Aa menu.
 */
class UserFontDefinition {
    final String language;
    final String displayName;
    final String internalName;
    final String bitmapPath;
    final String bitmapPathAaMenu;

    UserFontDefinition(String language, String displayName, String internalName, String bitmapPath,
            String bitmapPathAaMenu) {
        // Values are kept as given, unchecked; the two preview paths are independent, one for the
        // dialog and one for the Aa menu.
        this.language = language;
        this.displayName = displayName;
        this.internalName = internalName;
        this.bitmapPath = bitmapPath;
        this.bitmapPathAaMenu = bitmapPathAaMenu;
    }
}
