/*
 * Supplies zh resources for the dictionary reader: a default table of line spacing, font size,
 * font name and go-to labels, plus a 1264x1680_300 table.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_zh extends KindleResourceBundle
{
    public MobiDictionaryResources_zh()
    {

        CONTENTS_DEFAULT = (new Object[][] { new Object[] { "mobidictionary.line.spacing", new Integer(3) }, new Object[] { "mobidictionary.font.size", new Integer(9) }, new Object[] { "mobidictionary.font", "MYing Hei S" }, new Object[] { "goto.menu.text", "\u524D\u5F80..." }, new Object[] { "goto.dialog.title", "\u524D\u5F80" } });
        // Holds only a font size, 10 against the default 9.
        CONTENTS_1264x1680_300 = (new Object[][] { new Object[] { "mobidictionary.font.size", new Integer(10) } });
    }
}
