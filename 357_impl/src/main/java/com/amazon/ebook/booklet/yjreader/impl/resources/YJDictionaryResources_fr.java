/*
 * French settings for dictionary display and the go-to command, with public key constants so
 * callers can look the values up; values mix Integers for spacing and font size with Strings.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_fr extends ListResourceBundle {

    public static final String KEY_LINE_SPACING="yjdictionary.line.spacing";
    public static final String KEY_FONT_SIZE="yjdictionary.font.size";
    public static final String KEY_FONT="yjdictionary.font";
    public static final String KEY_GOTO_MENU_TEXT ="goto.menu.text";
    public static final String KEY_GOTO_DIALOG_TITLE="goto.dialog.title";

    /**
     * Read Integer entries with getObject and a cast, since ResourceBundle.getString throws
     * ClassCastException on them.
     */
    private static final Object[][] CONTENTS = {
        { KEY_LINE_SPACING, new Integer(3) },
        { KEY_FONT_SIZE, new Integer(9) },
        { KEY_FONT, "dialog" },
        { KEY_GOTO_MENU_TEXT, "Aller \u00e0..." },
        { KEY_GOTO_DIALOG_TITLE, "Aller \u00e0" },
    };
    
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
