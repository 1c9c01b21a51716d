/*
 * Italian ListResourceBundle supplying dictionary layout settings (line spacing, font size, font
 * name) and go-to menu and dialog labels, with public key constants so callers can look them up.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_it extends ListResourceBundle {

    public final static String LINE_SPACING = "yjdictionary.line.spacing";

    public final static String FONT_SIZE = "yjdictionary.font.size";

    public final static String FONT = "yjdictionary.font";

    public final static String GOTO_MENU_TEXT = "goto.menu.text";

    public final static String GOTO_DIALOG_TITLE = "goto.dialog.title";

    /**
     * Values mix types: the spacing and size entries are Integer objects, so they must be read
     * with getObject, because getString would throw ClassCastException on them.
     */
    private static final Object[][] CONTENTS = {
        {LINE_SPACING, new Integer(3) },
        {FONT_SIZE, new Integer(9) },
        {FONT, "dialog"},
        {GOTO_MENU_TEXT, "Vai a..."},
        {GOTO_DIALOG_TITLE, "Vai a"},
    };

    protected Object[][] getContents() {
        return CONTENTS;
    }

}
