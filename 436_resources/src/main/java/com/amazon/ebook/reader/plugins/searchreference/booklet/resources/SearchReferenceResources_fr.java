/*
 * Supplies the French labels and layout values for the search reference panel and dictionary card
 * as a key/value resource bundle. The constructor fills CONTENTS_DEFAULT with every entry, scaling
 * pixel sizes through pixVal, and leaves the three resolution-specific tables empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_fr extends KindleResourceBundle
{

  public SearchReferenceResources_fr()
  {
    // Each row is a two-element pair of key and value. Both dictionary keys map to the same label.
    CONTENTS_DEFAULT = (new Object[][] {
        {
            "search.reference.title.name", "R\u00e9f\u00e9rence de la recherche"
        }, {
            "search.reference.dictionary.full.definition.name", "Ouvrir le dictionnaire \u25b6"
        }, {
            "search.reference.dictionary.open.dictionary", "Ouvrir le dictionnaire \u25b6"
        }, {
            "search.references.max.number.of.rows", new Integer(3)
        }, {
            "search.references.header.title.wikipedia", "Wikip\u00e9dia"
        }, {
            "search.references.header.title.doubanSearch", "Douban"
        }, {
            "search.references.header.title.baiduBaike", "Baidu Baike"
        }, {
            "search.references.header.title.references", "R\u00e9f\u00e9rences"
        }, {
            "search.references.header.title.dictionary", "Dictionnaire"
        }, {
            "dictionarycard.change.font", FontCache.bfG().q("dialog", 1, 9)
        }, {
            "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
        },

        {
            "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
        }, {
            "search.references.cell.height", new Integer(pixVal(28.8F))
        }, {
            "search.references.cell.icon.width", new Integer(pixVal(5.09F))
        }, {
            "search.references.cell.icon.height", new Integer(pixVal(5.09F))
        }, {
            "search.references.font.plain", FontCache.bfG().q("dialog", 0, 9)
        }, {
            "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F))
        }
    });
    // Zero-row tables add no entries for this resolution.
    CONTENTS_600x800_167 = (new Object[0][]);
    CONTENTS_758x1024_212 = (new Object[0][]);
    CONTENTS_1072x1448_300 = (new Object[0][]);
  }
}
