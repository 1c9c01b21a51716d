/*
 * Builds the Japanese-locale table of search-reference resources: title and header strings, a row
 * limit, fonts, borders, insets and pixel sizes, each keyed by a dotted name. The constructor
 * fills one key/value table as the default and leaves the three screen-specific tables empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_ja extends KindleResourceBundle
{

    public SearchReferenceResources_ja()
    {
        // Each row is a key followed by its value, and values mix strings, Integers, fonts,
        // borders and Insets. The pixel values come from pixVal calls made once, when the bundle
        // is constructed.
        Object contents[][] = {
            {
                "search.reference.title.name", "\u53C2\u8003\u8CC7\u6599\u3067\u691C\u7D22"
            }, {
                "search.reference.dictionary.full.definition.name", "\u8F9E\u66F8\u3092\u958B\u304F\u25B6"
            }, {
                "search.reference.dictionary.open.dictionary", "\u8F9E\u66F8\u3092\u958B\u304F\u25B6"
            }, {
                "search.references.max.number.of.rows", new Integer(3)
            }, {
                "search.references.header.title.wikipedia", "Wikipedia"
            }, {
                "search.references.header.title.doubanSearch", "\u8C46\u74E3"
            }, {
                "search.references.header.title.baiduBaike", "\u767E\u5EA6\u767E\u79D1"
            }, {
                "search.references.header.title.references", "\u53C2\u8003\u8CC7\u6599"
            }, {
                "search.references.header.title.dictionary", "\u8F9E\u66F8"
            }, {
                "dictionarycard.change.font", FontCache.bbx().p("dialog", 1, 9)
            }, {
                "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.39620003700256F), pixVal(6.79249995946884F), pixVal(3.39620003700256F), pixVal(6.79249995946884F))
            }, {
                "dictionarycard.change.insets.xor", new Insets(pixVal(3.39620003700256F), pixVal(6.79249995946884F), pixVal(3.39620003700256F), pixVal(6.79249995946884F))
            }, {
                "search.references.cell.height", new Integer(pixVal(28.8000011444092F))
            }, {
                "search.references.cell.icon.width", new Integer(pixVal(5.09000015258789F))
            }, {
                "search.references.cell.icon.height", new Integer(pixVal(5.09000015258789F))
            }, {
                "search.references.font.plain", FontCache.bbx().p("dialog", 0, 9)
            }, {
                "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.1899995803833F), 0, pixVal(10.1899995803833F))
            }
        };
        CONTENTS_DEFAULT = contents;
        // A new empty array is made before each assignment, so no two screen-size slots share one
        // array object.
        contents = new Object[0][];
        CONTENTS_600x800_167 = contents;
        contents = new Object[0][];
        CONTENTS_758x1024_212 = contents;
        contents = new Object[0][];
        CONTENTS_1072x1448_300 = contents;
    }
}
