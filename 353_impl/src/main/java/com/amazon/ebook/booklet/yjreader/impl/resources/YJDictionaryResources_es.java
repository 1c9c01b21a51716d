package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Detail - Dictionaries - Resource bundle.
 */
public class YJDictionaryResources_es extends ListResourceBundle {
    /**
     * Amount of spacing between lines.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

    /**
     * Font size.
     */
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

    /**
     * Font face.
     */
    public static final String FONT_KEY = "yjdictionary.font";

    /**
     * Text for the 'Go to...' button or menu item.
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    /**
     * Title for the 'Go to...' dialog box.
     */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Values are not all strings: the spacing and size are Integer objects, so callers must use
     * getObject and cast rather than getString, which would throw ClassCastException. A duplicate
     * key in this table keeps only the later value.
     */
    private static final Object CONTENTS[][] = { { LINE_SPACING_KEY, new Integer(3) },
            { FONT_SIZE_KEY, new Integer(9) },
            { FONT_KEY, "dialog" }, // Platform independent face
            { GOTO_MENU_TEXT_KEY, "Ir a..." }, { GOTO_DIALOG_TITLE_KEY, "Ir a" } };

    @Override
    protected Object[][] getContents() {
        // Keys missing here fall back to the parent bundle of the base name.
        return CONTENTS;
    }
}
