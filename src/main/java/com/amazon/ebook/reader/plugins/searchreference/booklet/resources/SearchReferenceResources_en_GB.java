/*
 * Supplies the British English values for the search-reference screens: display labels, a row
 * limit, fonts, borders, insets and cell sizes, each stored under a property key. The constructor
 * builds a 19-row key/value table, assigns it to CONTENTS_DEFAULT, and gives the three screen-size
 * tables no entries. Size values go through the inherited pixVal before being stored.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_en_GB extends KindleResourceBundle
{

    public SearchReferenceResources_en_GB()
    {
        // Each row holds its key in column 0 and its value in column 1; the row count must match
        // the entries filled below, or the spare rows stay null.
        Object contents[][] = new Object[19][2];
        contents[0][0] = "search.reference.title.name";
        contents[0][1] = "Search Reference";
        contents[1][0] = "search.reference.dictionary.full.definition.name";
        // Both dictionary keys map to the same label, which ends in a right-pointing triangle
        // character.
        contents[1][1] = "Open Dictionary \u25B6";
        contents[2][0] = "search.reference.dictionary.open.dictionary";
        contents[2][1] = "Open Dictionary \u25B6";
        contents[3][0] = "search.references.max.number.of.rows";
        // Stored as an Integer, not a String, so readers get the number 3 directly.
        contents[3][1] = new Integer(3);
        contents[4][0] = "search.references.header.title.wikipedia";
        contents[4][1] = "Wikipedia";
        contents[5][0] = "search.references.header.title.doubanSearch";
        contents[5][1] = "Douban";
        contents[6][0] = "search.references.header.title.baiduBaike";
        contents[6][1] = "Baidu Baike";
        contents[7][0] = "search.references.header.title.references";
        contents[7][1] = "References";
        contents[8][0] = "search.references.header.title.dictionary";
        contents[8][1] = "Dictionary";
        contents[9][0] = "search.references.header.title.dictionary.and.wikipedia";
        contents[9][1] = "Dictionary and Wikipedia";
        contents[10][0] = "search.references.header.title.dictionary.and.references";
        contents[10][1] = "Dictionary and References";
        contents[11][0] = "dictionarycard.change.font";
        contents[11][1] = FontCache.getInstance().getFont("dialog", 1, 9);
        contents[12][0] = "dictionarycard.change.border";
        // Top matches bottom and left matches right, so the padding is symmetric; the next entry
        // repeats the same four values as Insets.
        contents[12][1] = BorderFactory.createEmptyBorder(pixVal(3.3962F),
                pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F));
        contents[13][0] = "dictionarycard.change.insets.xor";
        contents[13][1] = new Insets(pixVal(3.3962F), pixVal(6.7925F),
                pixVal(3.3962F), pixVal(6.7925F));
        contents[14][0] = "search.references.cell.height";
        // pixVal returns an int here, because its result is passed to the Integer and Insets
        // constructors.
        contents[14][1] = new Integer(pixVal(28.8F));
        contents[15][0] = "search.references.cell.icon.width";
        // Width and height use the same input, so the icon is square.
        contents[15][1] = new Integer(pixVal(5.09F));
        contents[16][0] = "search.references.cell.icon.height";
        contents[16][1] = new Integer(pixVal(5.09F));
        contents[17][0] = "search.references.font.plain";
        contents[17][1] = FontCache.getInstance().getFont("dialog", 0, 9);
        contents[18][0] = "search.references.button.border";
        // Pads only left and right; top and bottom are zero.
        contents[18][1] = BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0,
                pixVal(10.19F));
        CONTENTS_DEFAULT = contents;
        // Empty arrays rather than null, so these tables hold zero rows.
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
