/*
 * Italian dictionary display settings and go-to labels, returned by key through
 * ListResourceBundle; the public key constants let callers ask for exactly the keys this table
 * defines.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_it extends ListResourceBundle
{
    @Override
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
    
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Values mix types: line spacing and font size are Integer objects and the rest are Strings,
     * so fetching the two numeric entries with getString would throw ClassCastException.
     */
    private static final Object[][] CONTENTS = {
            { LINE_SPACING_KEY, new Integer(3) },
            { FONT_SIZE_KEY, new Integer(9) },
            { FONT_KEY, "dialog" },
            { GOTO_MENU_TEXT_KEY, "Vai a..." },
            { GOTO_DIALOG_TITLE_KEY, "Vai a" },
    };
}
