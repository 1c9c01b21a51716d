/*
 * Supplies Japanese-locale dictionary display settings and go-to labels as a ListResourceBundle;
 * getContents hands its key/value table to ResourceBundle lookup, and callers fetch entries by the
 * public key constants.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_ja extends ListResourceBundle
{
    /**
     * The spacing and size entries hold Integer objects, so callers must read them with getObject
     * rather than getString.
     */
    public static final String LINE_SPACING_KEY= "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";
   /** the resource entries */
    private static final Object[][] CONTENTS={
        { LINE_SPACING_KEY, new Integer(3) },
        { FONT_SIZE_KEY, new Integer(9) },
        { FONT_KEY, "TBGothic" },
        { GOTO_MENU_TEXT_KEY, "移動..." },
        { GOTO_DIALOG_TITLE_KEY, "移動" }
    };

    /** {@inheritDoc} */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a copy.
        return CONTENTS;
    }
}
