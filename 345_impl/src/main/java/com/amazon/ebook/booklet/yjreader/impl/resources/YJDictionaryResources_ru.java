/*
 * Supplies Russian-locale values for dictionary display settings and the go-to menu and dialog
 * labels, and exposes the keys as public constants for callers.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_ru extends ListResourceBundle
{
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Values mix types: line spacing and font size are Integer objects to be read with getObject,
     * since getString would throw ClassCastException, while the font and labels are strings.
     */
    private static final Object[][] CONTENTS = {
	      {LINE_SPACING_KEY, new Integer(3)},
              {FONT_SIZE_KEY, new Integer(9)},
	      {FONT_KEY ,"dialog"},
              {GOTO_MENU_TEXT_KEY, "Перейти..."},
              {GOTO_DIALOG_TITLE_KEY, "Перейти"}
    };


    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
