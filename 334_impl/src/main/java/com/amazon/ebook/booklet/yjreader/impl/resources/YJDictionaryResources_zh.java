package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the YJ Dictionary.
 */
public class YJDictionaryResources_zh extends ListResourceBundle
{
    // property for user line spacing setting
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

    // property for user font size setting
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

    // property for user font setting
    public static final String FONT_KEY = "yjdictionary.font";

    // property to specify text for "Goto." menu item
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    // property to specify dialog title for "Goto." dialog
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    // array of the above property values
    private static final Object[][] CONTENTS = {
        {LINE_SPACING_KEY, new Integer(3)},
        {FONT_SIZE_KEY, new Integer(9)},
        {FONT_KEY, "MYing Hei S"},
        {GOTO_MENU_TEXT_KEY, "\u524D\u5F80\u2026"},
        {GOTO_DIALOG_TITLE_KEY, "\u524d\u5f80"}
    };


    // mandatory override method
    protected Object[][] getContents()
    {
        // Values mix Integer and String, so the spacing and font size keys must be read with
        // getObject and cast; getString on them throws ClassCastException.
        return CONTENTS;
    }
}
