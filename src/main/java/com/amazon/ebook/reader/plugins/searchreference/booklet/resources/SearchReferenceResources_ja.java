/*
 * Supplies Japanese-locale resources for the search-reference booklet: display strings, a row
 * limit, fonts, borders, insets and cell sizes, each stored under a string key. The constructor
 * fills the inherited default table and gives the three screen-size tables no entries of their
 * own.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_ja extends KindleResourceBundle
{
  public SearchReferenceResources_ja()
  {
    // Each row is a key/value pair whose value may be a String, Integer, Font, Border or Insets,
    // so a caller must cast to the type stored under that key. The change border and insets are
    // built from the same four pixVal amounts in the same top, left, bottom, right order. Fonts
    // and borders are created once, when this bundle is constructed.
    this.CONTENTS_DEFAULT = new Object[][] { 
        { "search.reference.title.name", "\u53c2\u8003\u8cc7\u6599\u3067\u691c\u7d22" },
        { "search.reference.dictionary.full.definition.name", "\u8f9e\u66f8\u3092\u958b\u304f\u25b6" },
        { "search.reference.dictionary.open.dictionary", "\u8f9e\u66f8\u3092\u958b\u304f\u25b6" },
        { "search.references.max.number.of.rows", new Integer(3)},     
        { "search.references.header.title.wikipedia","Wikipedia"},
        { "search.references.header.title.doubanSearch","\u8c46\u74e3"},
        { "search.references.header.title.baiduBaike","\u767e\u5ea6\u767e\u79d1"},
        { "search.references.header.title.references","\u53c2\u8003\u8cc7\u6599"},
        { "search.references.header.title.dictionary","\u8f9e\u66f8"},
        { "dictionarycard.change.font" , FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
        { "dictionarycard.change.border" , BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f),pixVal(3.3962f), pixVal(6.7925f))},
		{ "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f),pixVal( 6.7925f), pixVal(3.3962f), pixVal(6.7925f))},
		{ "search.references.cell.height"  , new Integer(pixVal(28.8f))},
		{ "search.references.cell.icon.width"  , new Integer(pixVal(5.09f))},
		{ "search.references.cell.icon.height"  , new Integer(pixVal(5.09f))},
		{ "search.references.font.plain" ,FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
  		{ "search.references.button.border" , BorderFactory.createEmptyBorder(0,pixVal(10.19f), 0, pixVal(10.19f))}

		};
		
    // These are empty arrays rather than null, so each screen-size table has zero rows.
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
