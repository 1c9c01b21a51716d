package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * German resources for the YJReader dictionary.
 */
public class YJDictionaryResources_de extends ListResourceBundle {
    /**
     * Line spacing.
     */
    public final static String LINE_SPACING_KEY = "yjdictionary.line.spacing";//$NON-NLS-1$

    /**
     * Font size.
     */
    public final static String FONT_SIZE_KEY = "yjdictionary.font.size";//$NON-NLS-1$

    /**
     * Font family string.
     */
    public final static String FONT_KEY = "yjdictionary.font";//$NON-NLS-1$

    /**
     * Goto Menu Text.
     */
    public final static String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    /**
     * Goto Dialog Title.
     */
    public final static String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Values are mixed types, so callers must fetch the spacing and size entries with getObject
     * and cast to Integer; getString on them throws ClassCastException.
     */
    private static final Object[][] CONTENTS = {
            { LINE_SPACING_KEY, new Integer(3) }, /* Line spacing */
            { FONT_SIZE_KEY, new Integer(9) }, /* Font size */
            { FONT_KEY, "dialog" }, /* Font name */
            { GOTO_MENU_TEXT_KEY, "Gehe zu..." }, /* Menu Text */
            { GOTO_DIALOG_TITLE_KEY, "Gehe zu" } /* Dialog Title */
    };

    /**
     * The same shared array is returned on every call, so nothing may modify its rows.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
