/*
 * German dictionary display settings and Go To labels, looked up through ListResourceBundle by the
 * public key constants below.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * This locale is for German.
 */
public class YJDictionaryResources_de extends ListResourceBundle {

    public static final String LINE_SPACING = "yjdictionary.line.spacing";
    public static final String FONT_SIZE = "yjdictionary.font.size";
    public static final String FONT = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";

    /**
     * Spacing and size are Integer objects, not strings, so callers must fetch them with
     * getObject; getString would throw ClassCastException.
     */
    private static final Object [][] CONTENTS = new Object[][] {
        { LINE_SPACING, new Integer(3) },
        { FONT_SIZE, new Integer(9) },
        { FONT, "dialog" },
        { GOTO_MENU_TEXT, "Gehe zu..." },
        { GOTO_DIALOG_TITLE, "Gehe zu" }
    };

    @Override
    protected Object[][] getContents() {
	return CONTENTS;
    }
}
