/*
 * Supplies the Spanish-language strings, a row count, fonts, borders, insets and integer sizes for
 * the search-reference booklet as key/value pairs. The constructor builds all of them. It fills
 * CONTENTS_DEFAULT with every entry and sets the three resolution-named tables to empty arrays, so
 * each key this class supplies lives in the default table. Border, inset and size values pass
 * through pixVal before they are stored.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Holds only table data and no methods of its own; lookups go through the inherited
 * KindleResourceBundle behaviour.
 */
public class SearchReferenceResources_es extends KindleResourceBundle
{

    /**
     * Each FontCache lookup and BorderFactory call runs once per instance, when the bundle is
     * constructed.
     */
    public SearchReferenceResources_es()
    {
        // Each row holds two elements, the key first and then the value; values mix String,
        // Integer, font, Border and Insets objects, so the element type is Object.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "search.reference.title.name", "Buscar referencia"
            },
            {
                "search.reference.dictionary.full.definition.name", "Abrir diccionario \u25B6"
            },
            {
                "search.reference.dictionary.open.dictionary", "Abrir diccionario \u25B6"
            },
            {
                "search.references.max.number.of.rows", new Integer(3)
            },
            {
                "search.references.header.title.wikipedia", "Wikipedia"
            },
            {
                "search.references.header.title.doubanSearch", "Douban"
            },
            {
                "search.references.header.title.baiduBaike", "Baidu Baike"
            },
            {
                "search.references.header.title.references", "Referencias"
            },
            {
                "search.references.header.title.dictionary", "Diccionario"
            },
            {
                "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 9)
            },
            {
                "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f))
            },
            {
                "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f))
            },
            {
                "search.references.cell.height", new Integer(pixVal(28.8f))
            },
            {
                "search.references.cell.icon.width", new Integer(pixVal(5.09f))
            },
            {
                "search.references.cell.icon.height", new Integer(pixVal(5.09f))
            },
            {
                "search.references.font.plain", FontCache.getInstance().getFont("dialog", 0, 9)
            },
            {
                "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))
            }
        };
        // Zero-length arrays, not null, leave these three tables present but without entries.
        Object acontents1[][] = new Object[0][];
        CONTENTS_600x800_167 = acontents1;
        Object acontents2[][] = new Object[0][];
        CONTENTS_758x1024_212 = acontents2;
        Object acontents3[][] = new Object[0][];
        CONTENTS_1072x1448_300 = acontents3;
    }
}
