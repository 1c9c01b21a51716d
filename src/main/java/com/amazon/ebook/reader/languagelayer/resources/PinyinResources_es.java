/*
 * Spanish labels and layout values for the Pinyin layer: a default table plus three
 * screen-specific tables that each redefine only the line-spacing offset map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_es extends KindleResourceBundle
{
    public PinyinResources_es()
    {
        // Download pattern shows the short text when argument 0 is true. The gloss pattern appends
        // a down-pointing triangle to argument 0 when argument 1 is true.
        CONTENTS_DEFAULT = new Object[][] {
            { "layer.menu.label", "Pinyin" },
            { "layer.footer.label", "Pinyin" },
            { "layer.footer.downloading.pattern", "{0,select,true{Descargando...} other{Descargando Pinyin...}}" },
            { "layer.footer.paused.label", "Descarga en pausa..." },
            { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } },

            { "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}" },
            { "gloss.overlap.padding", new Integer(pixVal(2.64f)) },
        };

        // Same key and same 14-entry length as the default map.
        CONTENTS_1072x1448_300 = new Object[][] {
            { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } },
        };

        CONTENTS_758x1024_212 = new Object[][] {
            { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } },
        };

        // Holds the largest offsets of the four maps.
        CONTENTS_600x800_167 = new Object[][] {
            { "layer.linespacing.offset.map", new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } },
        };
    }
}
