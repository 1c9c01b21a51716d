package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_it extends ListResourceBundle {

    /**
     * The line spacing resource key in the resource bundle.
     */
    public static final String LINE_SPACING = "yjdictionary.line.spacing";

    /**
     * The font size resource key in the resource bundle.
     */
    public static final String FONT_SIZE = "yjdictionary.font.size";

    /**
     * The font resource key in the resource bundle.
     */
    public static final String FONT = "yjdictionary.font";

    /**
     * The "Go To..." menu text resource key in the resource bundle.
     */
    public static final String GOTO_MENU_TEXT = "goto.menu.text";

    /**
     * The "Go To" dialog title resource key in the resource bundle.
     */
    public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";

    /**
     * Line spacing and font size are Integer objects, so callers must read them with getObject and
     * cast, since getString would throw ClassCastException for these keys.
     */
    private static final Object[][] CONTENTS = { { LINE_SPACING, new Integer(
            3) }, { FONT_SIZE, new Integer(9) }, { FONT, "dialog" },
            { GOTO_MENU_TEXT, "Vai a..." },
            { GOTO_DIALOG_TITLE, "Vai a" }, };

    /** {@inheritDoc} */
    @Override
    protected Object[][] getContents() {
        // The shared array is returned directly, so callers must not modify it.
        return CONTENTS;
    }

}
