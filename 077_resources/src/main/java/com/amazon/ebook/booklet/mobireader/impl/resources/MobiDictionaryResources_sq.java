/*
 * Fills two inherited key-value tables in the constructor: a default table of dictionary line
 * spacing, font, font size and go-to menu and dialog text, and a second table holding only a font
 * size.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Basic Mobidictionary resources.
 *
 */
public class MobiDictionaryResources_sq extends KindleResourceBundle {
    /**
     * Constructor.
     */
    public MobiDictionaryResources_sq() {
        // Each row is a key followed by its value: an Integer for numeric settings and a String
        // for the font and text entries.
        CONTENTS_DEFAULT = new Object[][] 
           {
            { "mobidictionary.line.spacing",                new Integer(3) },
            { "mobidictionary.font.size",                   new Integer(9) },
            { "mobidictionary.font",                        "24592\u300cd\u00ec\u00e3l\u00f3g\u300d" },
            { "goto.menu.text",                             "61452\u300cG\u00f4 t\u00f5...\u300d" },
            { "goto.dialog.title",                          "60008\u300cG\u00f6 T\u00f8\u300d" },
            };


        // Only the font size appears here, as 10 against the default 9; every other key exists
        // only in the default table.
        CONTENTS_1264x1680_300 = new Object[][]{
            { "mobidictionary.font.size",        new Integer(10)} };
    }
}
