/*
 * Holds the German text, a row limit of 3, fonts, borders, insets and pixel sizes for the
 * search-reference booklet, each stored under a string key. The constructor puts every entry into
 * CONTENTS_DEFAULT and leaves the three size-named tables empty. Every font is built through
 * FontCache.bfG().q and every size through pixVal as the bundle is constructed.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_de extends KindleResourceBundle {

    /**
     * Values stored under the keys are Strings, Integers, Borders, Insets or whatever q returns,
     * so a caller must cast each value to the type stored under its key.
     */
    public SearchReferenceResources_de() {
        // Both open-dictionary keys map to the same text. The border and the insets below get the
        // same four values in top, left, bottom, right order: 3.3962 top and bottom, 6.7925 left
        // and right. Icon width and height both use 5.09, so the cell icon is square. The button
        // border pads only left and right, by 10.19.
        CONTENTS_DEFAULT = new Object[][] {
            { "search.reference.title.name",                    "Referenz suchen" },
            { "search.reference.dictionary.full.definition.name", "W\u00f6rterbuch \u00f6ffnen \u25b6" },
            { "search.reference.dictionary.open.dictionary",    "W\u00f6rterbuch \u00f6ffnen \u25b6" },
            { "search.references.max.number.of.rows",           new Integer(3) }, // referencesbooklet
            { "search.references.header.title.wikipedia",       "Wikipedia" }, // referencesbooklet
            { "search.references.header.title.doubanSearch",    "Douban" }, // referencesbooklet
            { "search.references.header.title.baiduBaike",      "Baidu Baike"}, // referencesbooklet  
            { "search.references.header.title.references",      "Referenzen" }, // referencesbooklet
            { "search.references.header.title.dictionary",      "W\u00f6rterbuch" }, // referencesbooklet
            { "dictionarycard.change.font",                        FontCache.bfG().q("dialog", 1, 9) }, // referencesbooklet
            { "dictionarycard.change.border",                      BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) }, //referencesbooklet
            { "dictionarycard.change.insets.xor",                  new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) }, // referencesbooklet
            { "search.references.cell.height",                  new Integer(pixVal(28.8f)) }, // referencesbooklet
            { "search.references.cell.icon.width",              new Integer(pixVal(5.09f)) }, // referencesbooklet
            { "search.references.cell.icon.height",             new Integer(pixVal(5.09f)) }, // referencesbooklet
            { "search.references.font.plain",        FontCache.bfG().q("dialog", 0, 9) }, // referencesbooklet
            { "search.references.button.border",        BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) }, // referencesbooklet
        };

        // These three tables hold no entries, so each adds nothing beyond the defaults.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
