package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * UK English resources for the YJ dictionary: display settings and the "Go to" strings.
 */
public class YJDictionaryResources_en_GB extends ListResourceBundle {
    /**
     * The first three keys hold typed values, so readers must use getObject and cast rather than
     * getString.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";

    /**
     * The menu text keeps the ellipsis because choosing it opens a dialog.
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * These specify the configuration data for the dictionary. In a string file, they would appear as
     * yjdictionary.line.spacing=3
     * yjdictionary.font.size=9
     * yjdictionary.font=dialog
     */
    private static final Object[][] CONTENTS = {
        { LINE_SPACING_KEY, new Integer(3)  },
        { FONT_SIZE_KEY   , new Integer(9)  },
        { FONT_KEY        , "dialog" },
        { GOTO_MENU_TEXT_KEY, "Go to..." },
        { GOTO_DIALOG_TITLE_KEY, "Go To" }
    };

    /**
     * Any key missing here falls back to the parent bundle, so only UK-specific values need
     * listing.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
