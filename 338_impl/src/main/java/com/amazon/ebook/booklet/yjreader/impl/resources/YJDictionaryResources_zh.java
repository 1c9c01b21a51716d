/*
 * Maps five keys to zh-locale values for dictionary display and a go-to command: a line spacing
 * and a font size as numbers, a font name, and two strings for a go-to menu item and its dialog
 * title. The standard ListResourceBundle lookup serves them.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_zh extends ListResourceBundle
{
    /**
     * Public key constants let callers look entries up without repeating the literal strings.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

    public static final String FONT_KEY = "yjdictionary.font";

    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Spacing and size are Integer objects, so read them with getObject, because getString on
     * those keys throws ClassCastException.
     */
    private static final Object[][] CONTENTS = new Object[][]
    {
        {
             LINE_SPACING_KEY,
             new Integer(3)
        },
        {
             FONT_SIZE_KEY,
             new Integer(9)
        },
        {
             FONT_KEY,
             "MYing Hei S",
        },
        {
		     GOTO_MENU_TEXT_KEY,
             "\u524D\u5F80...",
        },
        {
             GOTO_DIALOG_TITLE_KEY,
             "\u524D\u5F80",
        }
    };

    @Override
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

}
