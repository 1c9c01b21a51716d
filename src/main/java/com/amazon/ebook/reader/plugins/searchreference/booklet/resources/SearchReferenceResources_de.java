/*
 * Supplies German labels and layout values for the search-reference screens as key/value tables
 * that the inherited KindleResourceBundle base holds. The constructor fills the default table with
 * text, a row limit, fonts, borders, insets and sizes, and leaves the three size-named tables
 * empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class SearchReferenceResources_de extends KindleResourceBundle
{
	/**
	 * Fonts and borders are built here at construction time, so each new bundle calls FontCache
	 * and BorderFactory again.
	 */
	public SearchReferenceResources_de()
	{
		// Each row is a two-element array of key and value; values mix String, Integer, Font,
		// Border and Insets, so readers must cast by key.
		CONTENTS_DEFAULT = new Object[][] {
				new Object[] { "search.reference.title.name", "Referenz suchen" },
				new Object[] { "search.reference.dictionary.full.definition.name", "Wörterbuch öffnen \u25B6" },
				new Object[] { "search.reference.dictionary.open.dictionary", "Wörterbuch öffnen \u25B6" },
				new Object[] { "search.references.max.number.of.rows", Integer.valueOf(3) },
				new Object[] { "search.references.header.title.wikipedia", "Wikipedia" },
				new Object[] { "search.references.header.title.doubanSearch", "Douban" },
				new Object[] { "search.references.header.title.baiduBaike", "Baidu Baike" },
				new Object[] { "search.references.header.title.references", "Referenzen" },
				new Object[] { "search.references.header.title.dictionary", "Wörterbuch" },
				new Object[] { "search.references.header.title.dictionary.and.wikipedia", "Wörterbuch und Wikipedia" },
				new Object[] { "search.references.header.title.dictionary.and.references", "Wörterbuch und Nachschlagewerke" },
				
				new Object[] { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
				
				new Object[] { "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
				new Object[] { "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
				new Object[] { "search.references.cell.height", Integer.valueOf(pixVal(28.8f)) },
				new Object[] { "search.references.cell.icon.width", Integer.valueOf(pixVal(5.09f)) },
				new Object[] { "search.references.cell.icon.height", Integer.valueOf(pixVal(5.09f)) },
				new Object[] { "search.references.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
				new Object[] { "search.references.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
		};
		
		// Empty, so this table adds no entries of its own; the same holds for the next two.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		CONTENTS_758x1024_212 = new Object[][] {
		};
		
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
}
