/*
 * Supplies Dutch dictionary display settings and Go to labels as a ListResourceBundle, which reads
 * the key-value pairs through getContents. Values differ in type per key: Integer for line spacing
 * and font size, String for font family and labels, so callers must cast to match.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_nl extends ListResourceBundle
{
    // base keys
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";
    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";
    public static final String FONT_KEY = "yjdictionary.font";
    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text";
    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

    /**
     * Each row pairs a public key constant with its value, letting callers look entries up without
     * repeating the key strings.
     */
    private static final Object[][] CONTENTS =
        {
        /**
         * YJDictionary - line spacing.
         */
        { LINE_SPACING_KEY, new Integer(3) },

        /**
         * YJDictionary - font size.
         */
        { FONT_SIZE_KEY, new Integer(9) },

        /**
         * YJDictionary - font family.
         */
        { FONT_KEY, "dialog" },

        /**
         * Menu item - Go to
         */
        { GOTO_MENU_TEXT_KEY, "Ga naar..."},
        
        /**
         * Dialog title - Go to
         */
        { GOTO_DIALOG_TITLE_KEY, "Ga naar" },
        };

    protected Object [][] getContents(){
        return CONTENTS;
    }
}
