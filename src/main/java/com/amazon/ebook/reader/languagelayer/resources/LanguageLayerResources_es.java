/*
 * Spanish labels, message patterns and spacing numbers for the reading layer, all in the default
 * table. The three remaining tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_es extends KindleResourceBundle
{
    public LanguageLayerResources_es()
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "layer.menu.label", "Word Wise" },
            { "layer.footer.label", "Word Wise" },
            { "layer.footer.downloading.pattern", "{0,select,true{Descargando...} " +
                                                "other{Descargando Word Wise...}}" },
            { "layer.footer.paused.label", "Descarga en pausa..." },
            { "layer.linespacing.offset", new Integer( 4 ) },
            { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },
            { "gloss.lowconfidence.padding", new Integer( pixVal( 1.92f ) ) },
            { "gloss.overlap.padding", new Integer( pixVal( 2.64f ) ) },
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
