/*
 * Supplies British English resources for the dictionary view: text style settings, plus labels for
 * a go-to menu item and dialog title. Each entry is looked up through ListResourceBundle by one of
 * the public key constants.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Resources for YJDictionary
 * 
 */
public class YJDictionaryResources_en_GB extends ListResourceBundle {
    
    public static final String LINE_SPACING = "yjdictionary.line.spacing";
    public static final String FONT_SIZE = "yjdictionary.font.size";
    public static final String FONT = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";

    /**
     * The style entries hold Integer values rather than strings, so callers must read them with
     * getObject and cast; getString on those keys throws ClassCastException.
     */
    private final static Object [][] CONTENTS = new Object [][] {
        // Text style
        { LINE_SPACING, Integer.valueOf(3) },
        { FONT_SIZE, Integer.valueOf(9) },
        { FONT, "dialog"},

        // Menu text
        { GOTO_MENU_TEXT, "Go to..." },

        // Dialog title
        { GOTO_DIALOG_TITLE, "Go To" },
    };

    protected Object [][] getContents() {
        return CONTENTS;
    }

}
