package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Dutch bundle for dictionary display settings and the "Go to..." menu and dialog text.
 */
public class YJDictionaryResources_nl
            extends ListResourceBundle
{
    /**
     * Line spacing of the word definition.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

    /**
     * Font size of the word definition.
     */
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

    /**
     * Font name of the word definition.
     */
    public static final String FONT_KEY = "yjdictionary.font";

    /**
     * Text of the "Go to..." menu item.
     */
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";

    /**
     * Title of the "Go to..." dialog.
     */
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Integer values must be read with getObject and cast, since getString on these keys throws
     * ClassCastException. The key constants are declared here, so other locales' bundles must use
     * the same strings.
     */
    private static final Object[][] CONTENTS = {
        { YJDictionaryResources_nl.LINE_SPACING_KEY, new Integer (3) },
        { YJDictionaryResources_nl.FONT_SIZE_KEY, new Integer (9) },
        { YJDictionaryResources_nl.FONT_KEY, "dialog" },
        { YJDictionaryResources_nl.GOTO_MENU_TEXT_KEY, "Ga naar..." },
        { YJDictionaryResources_nl.GOTO_DIALOG_TITLE_KEY, "Ga naar" },
    };
     /**
     * {@inheritDoc}
     */
    @Override
    protected Object[][] getContents()
    {
        // A duplicate key in this array would make the later entry win.
        return CONTENTS;
    }

}
