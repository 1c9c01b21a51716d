/*
 * Supplies Portuguese display strings and layout values for the search-references booklet as
 * key/value rows of a KindleResourceBundle. The constructor fills CONTENTS_DEFAULT with labels, a
 * row limit, fonts, borders, insets and cell sizes. It leaves the three other tables empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_pt extends KindleResourceBundle {
    public SearchReferenceResources_pt() {
        // Each row is a key followed by its value, and the value types differ (String, Integer,
        // Font, Border, Insets), so a reader must cast to the type stored under that key.
        CONTENTS_DEFAULT = new Object[][] {
                { "search.reference.title.name", "Pesquisar refer\u00eancias" },
                { "search.reference.dictionary.full.definition.name", "Abrir o dicion\u00e1rio \u25B6" },
                { "search.reference.dictionary.open.dictionary", "Abrir o dicion\u00e1rio \u25B6" },
                { "search.references.max.number.of.rows", new Integer(3) },
                { "search.references.header.title.wikipedia", "Wikip\u00e9dia"},
                { "search.references.header.title.doubanSearch", "Douban"},
                { "search.references.header.title.baiduBaike", "Baidu Baike"},
                { "search.references.header.title.references", "Refer\u00eancias"},
                { "search.references.header.title.dictionary", "Dicion\u00e1rio"},
                { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog",Font.BOLD, 9) },
                { "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f))},
                { "dictionarycard.change.insets.xor", new Insets (pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f))},
                { "search.references.cell.height", new Integer(pixVal(28.8f))},
                { "search.references.cell.icon.width", new Integer(pixVal(5.09f))},
                { "search.references.cell.icon.height", new Integer(pixVal(5.09f))},
                { "search.references.font.plain", FontCache.getInstance().getFont("dialog", 0, 9)},
                { "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
        };

        // The three tables below add no entries of their own.
        CONTENTS_600x800_167 = new Object[][] {};

        CONTENTS_758x1024_212 = new Object[][] {};

        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
