/*
 * Supplies zh-locale dictionary display settings and goto labels through ListResourceBundle; the
 * public key constants let callers fetch each entry with the same string the table uses.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return CONTENTS;
    }

    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";

    /**
     * The popup text of a YJReader menu item, triggers the goto dialog.
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    /**
     * The title of the goto dialog.
     */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * The spacing and size entries are Integer objects, so callers must read them with getObject
     * and cast, because getString would throw ClassCastException.
     */
    private static final Object[][] CONTENTS = {
            { LINE_SPACING_KEY, new Integer(3) },
            { FONT_SIZE_KEY, new Integer(9) },
            { FONT_KEY, "MYing Hei S" },

            { GOTO_MENU_TEXT_KEY, "\u524d\u5f80\u2026" },
            { GOTO_DIALOG_TITLE_KEY, "\u524d\u5f80" }, };
}
