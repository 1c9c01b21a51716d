package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Localized string and default values for the YJDictionary
 */
public class YJDictionaryResources_de extends ListResourceBundle {

    /**
     *  Line spacing key (Integer)
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    /**
     * Font size key (Integer)
     */
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    /**
     * Font key (String)
     */
    public static final String FONT_KEY = "yjdictionary.font";
    /**
     * Go to menu item text (String)
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    /**
     * Go to dialog title (String)
     */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Table of all keys and default values
     */
    private static final Object[][] CONTENTS = new Object[][]{
        {LINE_SPACING_KEY, new Integer(3)},
        {FONT_SIZE_KEY, new Integer(9)},
        {FONT_KEY, "dialog"},
        {GOTO_MENU_TEXT_KEY, "Gehe zu..."},
        {GOTO_DIALOG_TITLE_KEY, "Gehe zu"}
    };

    /**
     * @return keys and values
     */
    protected Object[][] getContents() {
        // Line spacing and font size are stored as Integer. Read them with getObject, because
        // getString on those keys throws ClassCastException. The same array is returned on every
        // call, so callers must not modify it.
        return CONTENTS;
    }
}
