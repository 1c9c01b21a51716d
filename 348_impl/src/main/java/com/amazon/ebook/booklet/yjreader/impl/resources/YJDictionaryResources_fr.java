package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

// -------------------------------------------------------------------
/**
 * YJDictionary Kindle resources for the French language
 *
 */
public class YJDictionaryResources_fr extends ListResourceBundle {

    /* Keys of available resources */
    // -----------------------------------------
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";

    /**
     * Keys are public so callers can reference them instead of repeating literals. The go-to keys
     * lack the yjdictionary prefix.
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Values mix Integer and String, so callers must use getObject or cast. getString on the
     * spacing or size keys throws ClassCastException.
     */
    private static final Object[][] CONTENTS = new Object[][] {

            /* Line spacing matching the font size of yjdictionary */
            { LINE_SPACING_KEY, new Integer(3) },

            /* Font size of yjdictionary */
            { FONT_SIZE_KEY, new Integer(9) },

            /*
             * Name of the font to be used for rendering yjdictionaries
             */
            { FONT_KEY, "dialog" },

            /* Menu item for the go-to action */
            { GOTO_MENU_TEXT_KEY, "Aller \u00E0\u2026" },
            /* Dialog title */
            { GOTO_DIALOG_TITLE_KEY, "Aller \u00E0" }, };

    // ---------------------------------------------------------
    /**
     * Returns all resources of this resource bundle.
     *
     * @return
     *             all the resources of this ResourceBundle
     *
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared array itself, which ListResourceBundle reads once to build its lookup
        // table. Changing it afterwards has no effect on loaded bundles.
        return CONTENTS;
    }

}
