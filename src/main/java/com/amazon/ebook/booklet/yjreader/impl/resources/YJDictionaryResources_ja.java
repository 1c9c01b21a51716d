/*
 * Japanese ListResourceBundle that mixes dictionary display settings with the go-to menu and
 * dialog labels, keyed by the public constants below so callers share the exact key strings.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_ja extends ListResourceBundle {

    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";

    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    private static final Object[][] CONTENTS = {

        // Settings
        { LINE_SPACING_KEY, new Integer(3) },
        { FONT_SIZE_KEY, new Integer(9) },
        { FONT_KEY, "TBGothic" },

        { GOTO_MENU_TEXT_KEY, "移動..." },
        { GOTO_DIALOG_TITLE_KEY, "移動 " }
    };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
