/*
 * Supplies the Dutch strings, button images and padding borders for the search-result iterator
 * panel, with every entry in the default table and no entries in the three resolution-specific
 * tables.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelResources_nl extends KindleResourceBundle 
{

	public SearchResultIteratorPanelResources_nl() {
		// The two %s slots are filled in order, so "Resultaat %s van %s" with 3 and 10 gives
		// "Resultaat 3 van 10". Both EmptyBorder insets run top, left, bottom, right, each value
		// going through pixVal.
		CONTENTS_DEFAULT = new Object[][] {
				{ "result.text" , "Resultaat %s van %s" },
				{ "result.close.img", createImageIcon("/com/amazon/ebook/reader/assets/previewCloseButton.png") },
				{ "result.close.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/previewCloseButtonXOR.png") },
				{ "result.close.img.border", new EmptyBorder(
						pixVal(4.79F),
						pixVal(12.28F),
						pixVal(2.29F),
						pixVal(12.28F)) },
				{ "result.goback.img", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png") },
				{ "result.goback.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png") },
				{ "result.goback.img.border", new EmptyBorder(
						pixVal(4.79F),
						pixVal(12.28F),
						pixVal(2.29F),
						pixVal(12.28F)) },
				};
		// Left empty, so this screen size adds no entries of its own.
		CONTENTS_600x800_167 = new Object[][]
		{

		};
		CONTENTS_758x1024_212 = new Object[][]
		{

		};
		CONTENTS_1072x1448_300 = new Object[][]
		{

		};
	}
}
