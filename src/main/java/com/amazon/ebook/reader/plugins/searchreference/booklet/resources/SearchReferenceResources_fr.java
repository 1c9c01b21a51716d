/*
 * French-language resource table for the search reference view: it maps string keys to the titles,
 * header labels, row limit, fonts, borders, insets and cell sizes that view uses. All values are
 * built once in the constructor and stored in CONTENTS_DEFAULT, while the three screen-specific
 * tables are left empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_fr
extends KindleResourceBundle {
    public SearchReferenceResources_fr() {
        // Each row is a key and its value. Values mix strings, Integers, fonts, a Border and
        // Insets. The change border and insets share the same sizes, top and bottom
        // pixVal(3.3962F), left and right pixVal(6.7925F).
        this.CONTENTS_DEFAULT = new Object[][]{{"search.reference.title.name", "R\u00e9f\u00e9rence de la recherche"}, {"search.reference.dictionary.full.definition.name", "Ouvrir le dictionnaire \u25b6"}, {"search.reference.dictionary.open.dictionary", "Ouvrir le dictionnaire \u25b6"}, {"search.references.max.number.of.rows", new Integer(3)}, {"search.references.header.title.wikipedia", "Wikip\u00e9dia"}, {"search.references.header.title.doubanSearch", "Douban"}, {"search.references.header.title.baiduBaike", "Baidu Baike"}, {"search.references.header.title.references", "R\u00e9f\u00e9rences"}, {"search.references.header.title.dictionary", "Dictionnaire"}, {"dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 9)}, {"dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))}, {"dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))}, {"search.references.cell.height", new Integer(pixVal(28.8F))}, {"search.references.cell.icon.width", new Integer(pixVal(5.09F))}, {"search.references.cell.icon.height", new Integer(pixVal(5.09F))}, {"search.references.font.plain", FontCache.getInstance().getFont("dialog", 0, 9)}, {"search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F))}};
        // A fresh empty array goes into each screen-specific table, so this bundle gives no key a
        // per-screen value and no two tables share one array.
        Object[][] objectArray = new Object[0][];
        this.CONTENTS_600x800_167 = objectArray;
        objectArray = new Object[0][];
        this.CONTENTS_758x1024_212 = objectArray;
        objectArray = new Object[0][];
        this.CONTENTS_1072x1448_300 = objectArray;
    }
}
