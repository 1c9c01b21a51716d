/*
 * Portuguese bundle that mixes dictionary display settings with labels for the "go to" menu and
 * dialog; the public key constants let callers look up entries without repeating the literal
 * strings.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_pt extends ListResourceBundle
{

    public YJDictionaryResources_pt()
    {
    }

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
     * Line spacing and font size are stored as Integer, so callers must fetch them with getObject,
     * since getString would throw ClassCastException.
     */
    private static final Object CONTENTS[][] =
    {
        {
            LINE_SPACING_KEY, new Integer( 3 )
        }, {FONT_SIZE_KEY, new Integer( 9 ) }, {FONT_KEY, "dialog"},
        {GOTO_MENU_TEXT_KEY, "Ir para..."},
        {GOTO_DIALOG_TITLE_KEY, "Ir para"} };
}
