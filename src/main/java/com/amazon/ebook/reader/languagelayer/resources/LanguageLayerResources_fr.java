/*
 * Supplies French labels, footer patterns and gloss spacing for the Word Wise layer, filling the
 * default table in the constructor and leaving the resolution-named tables empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_fr extends KindleResourceBundle
{
    public LanguageLayerResources_fr()
    {
        // The downloading pattern shows the short text when argument 0 is true and the longer one
        // naming Word Wise otherwise. In gloss.pattern, argument 0 is the hint, and a true
        // argument 1 appends a space and U+25BC, so ("x", true) gives "x" followed by that
        // triangle. The two paddings go through pixVal, while the line-spacing offset is a raw 4.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"layer.menu.label",
                 "Word Wise"},
                {"layer.footer.label",
                 "Word Wise"},
                {"layer.footer.downloading.pattern",
                 "{0,select,true{T\u00e9l\u00e9chargement...} other{T\u00e9l\u00e9chargement de Word Wise...}}"},
                {"layer.footer.paused.label",
                 "T\u00e9l\u00e9chargement interrompu..."},
                {"layer.linespacing.offset",
                 new Integer(4)},
                {"gloss.pattern",
                 "{0}{1,select,true{ \u25BC} other{}}"},
                {"gloss.lowconfidence.padding",
                 new Integer(pixVal( 1.92f))},
                {"gloss.overlap.padding",
                 new Integer(pixVal( 2.64f))},
            };
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
