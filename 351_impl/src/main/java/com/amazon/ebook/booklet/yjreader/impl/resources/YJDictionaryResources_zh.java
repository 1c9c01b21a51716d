/*
 * Supplies Chinese dictionary display settings and "go to" labels as a ListResourceBundle, with
 * public key constants that callers can use for lookups.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * This class contains default dictionary constants for the YJReader application.
 */ 
public class YJDictionaryResources_zh extends ListResourceBundle {
    
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each key constant here also appears as a key in CONTENTS.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY    = "yjdictionary.font.size";
    public static final String FONT_KEY         = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * The spacing and font size values are Integer objects, so fetching them with getString throws
     * ClassCastException; they must be read with getObject and cast.
     */
    private static final Object[][] CONTENTS = {

        {LINE_SPACING_KEY,        new Integer(3)},
        {FONT_SIZE_KEY,           new Integer(9)},
        {FONT_KEY,	                "MYing Hei S"},
        {GOTO_MENU_TEXT_KEY,     "前往…"},
        {GOTO_DIALOG_TITLE_KEY,  "前往"},

    };
}
