/*
 * Dutch bundle for dictionary display settings and the go-to menu and dialog labels; the keys are
 * public constants so callers can look entries up without repeating the literal strings.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_nl extends ListResourceBundle{
    public static final String LINE_SPACING = "yjdictionary.line.spacing";
    public static final String FONT_SIZE = "yjdictionary.font.size";
    public static final String FONT = "yjdictionary.font";

    public static final String GOTO_MENU_TEXT = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";
    /**
     * Not every value is a string: LINE_SPACING and FONT_SIZE map to Integer objects, so they must
     * be read with getObject, because getString would throw ClassCastException.
     */
    private static final Object[][] CONTENTS = {
        {LINE_SPACING, new Integer(3)},
        {FONT_SIZE, new Integer(9)},
        {FONT, "dialog"},

        {GOTO_MENU_TEXT, "Ga naar..."},
        {GOTO_DIALOG_TITLE, "Ga naar"},
    };
    
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
