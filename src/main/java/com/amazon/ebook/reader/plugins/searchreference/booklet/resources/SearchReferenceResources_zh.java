/*
 * Builds the key/value tables for the search-reference view: display strings, a row limit, fonts,
 * borders, insets and sizes. Only CONTENTS_DEFAULT gets entries; the three resolution-named tables
 * are set to empty arrays.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_zh extends KindleResourceBundle {
    /**
     * Each row of CONTENTS_DEFAULT is a key and value pair. Values mix String, Integer, font,
     * Border and Insets objects, so a caller must cast by key.
     */
    public SearchReferenceResources_zh() {
        // The border and the insets entries pass the same pixVal arguments in top, left, bottom,
        // right order (3.3962, 6.7925, 3.3962, 6.7925), so editing one without the other makes the
        // two paddings differ.
        this.CONTENTS_DEFAULT = new Object[][] { { "search.reference.title.name", "\u641C\u7D22\u53C2\u8003\u8D44\u6599" }, { "search.reference.dictionary.full.definition.name", "\u6253\u5F00\u5B57\u5178 \u25B6" }, { "search.reference.dictionary.open.dictionary", "\u6253\u5F00\u5B57\u5178 \u25B6" }, { "search.references.max.number.of.rows", new Integer(3) }, { "search.references.header.title.wikipedia", "\u7EF4\u57FA\u767E\u79D1" }, { "search.references.header.title.doubanSearch", "\u8C46\u74E3" },

        { "search.references.header.title.baiduBaike", "\u767E\u5EA6\u767E\u79D1" }, { "search.references.header.title.references", "\u53C2\u8003\u8D44\u6599" }, { "search.references.header.title.dictionary", "\u5B57\u5178" }, { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 9) }, { "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F)) }, { "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F)) }, { "search.references.cell.height", new Integer(pixVal(28.8F)) }, { "search.references.cell.icon.width", new Integer(pixVal(5.09F)) }, { "search.references.cell.icon.height", new Integer(pixVal(5.09F)) }, { "search.references.font.plain", FontCache.getInstance().getFont("dialog", 0, 9) }, { "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F)) } };

        // Zero-by-zero array, so this slot holds no entries.
        this.CONTENTS_600x800_167 = new Object[0][0];

        this.CONTENTS_758x1024_212 = new Object[0][0];

        // Empty like the two tables above it.
        this.CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
