/*
 * Builds the Dutch key/value table for the search-reference booklet, mixing translated strings
 * with row counts, fonts, borders, insets and pixel sizes. All values are created once, in the
 * constructor, and stored in fields inherited from KindleResourceBundle.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Dutch resource bundle for the search-reference booklet. Keys absent here are looked up through
 * KindleResourceBundle, so every key a caller reads must keep the same value type as in the other
 * locale bundles.
 */
public class SearchReferenceResources_nl extends KindleResourceBundle
{

    /**
     * The fonts and borders are built at construction, so FontCache and pixVal are called here
     * once, not on each lookup.
     */
    public SearchReferenceResources_nl()
    {
        // Each row pairs a key with a value whose type differs by key: String, Integer, font,
        // border or Insets. Both dictionary keys show the same text. The border and the insets
        // take the same four pixVal results in top, left, bottom, right order: 3.3962 vertically
        // and 6.7925 horizontally. The two getFont calls differ only in their second argument, 1
        // against 0.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "search.reference.title.name", "Verwijzing zoeken"
            }, {
                "search.reference.dictionary.full.definition.name", "Woordenboek openen \u25B6"
            }, {
                "search.reference.dictionary.open.dictionary", "Woordenboek openen \u25B6"
            }, {
                "search.references.max.number.of.rows", new Integer(3)
            }, {
                "search.references.header.title.wikipedia", "Wikipedia"
            }, {
                "search.references.header.title.doubanSearch", "Douban"
            }, {
                "search.references.header.title.baiduBaike", "Baidu Baike"
            }, {
                "search.references.header.title.references", "Verwijzingen"
            }, {
                "search.references.header.title.dictionary", "Woordenboek"
            }, {
                "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 9)
            }, {
                "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
            }, {
                "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))
            }, {
                "search.references.cell.height", new Integer(pixVal(28.8F))
            }, {
                "search.references.cell.icon.width", new Integer(pixVal(5.09F))
            }, {
                "search.references.cell.icon.height", new Integer(pixVal(5.09F))
            }, {
                "search.references.font.plain", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F))
            }
        };
        // The per-resolution tables are left empty, so every screen size uses only the default
        // entries above.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        // All three tables are zero-length arrays rather than null.
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
