/*
 * Supplies French dictionary-view settings and "go to" labels as key-value tables: a default table
 * and a smaller one holding only a font size.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_fr extends KindleResourceBundle {

    public MobiDictionaryResources_fr()
    {
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "mobidictionary.line.spacing", new Integer(3)
            }, {
                "mobidictionary.font.size", new Integer(9)
            }, {
                "mobidictionary.font", "dialog"
            }, {
                "goto.menu.text", "Aller \u00e0\u2026"
            }, {
                "goto.dialog.title", "Aller \u00e0"
            }
        });
        // Holds only the font size, 10 rather than the default 9; every other key exists only in
        // the default table.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "mobidictionary.font.size", new Integer(10)
            }
        });
    }
}
