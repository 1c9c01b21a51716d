package com.amazon.ebook.booklet.reader.gui.view.pageheader.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * This file defines the UI element positions for the header.
 */
public class PageHeaderUIResources_cs_CZ extends ListResourceBundle {

	/**
	 * Returns this object's own table; unlike the other bundles it is an instance field, so each
	 * bundle object builds its own fonts.
	 */
	protected Object[][] getContents() {
		return this.contents;
	}

	/**
	 * Some font keys hold an Integer instead of a font, so the code reading them must expect the
	 * type shown here.
	 */
	private Object[][] contents = {
			// Mast head error
			{ "masthead.time.out", "Nen\u00ed mo\u017en\u00e9 na\u010d\u00edst obr\u00e1zek" },
			// Fonts for HeaderUI
			{ "header.title.font",
					FontProvider.getInstance().getFont(531) },
			{ "header.supplement.font", FontProvider.getInstance().getFont(19) },
			{ "section.name.font", new Integer(19) },
			{ "article.name.font", new Integer(19) },
			{ "section.font", new Integer(292) },
			{ "copy.right.font", new Integer(17) },
			{ "copy.right.font.small", new Integer(14) },
			{ "shadow.offset", new Integer(2) },
			{ "x.offset.triangle", new Integer(558) },
			// This is the internal x buffer for the image bar
			{ "image.bar.margin", new Integer(40) },
			// this is the height of the image bar
			{ "image.bar.height", new Integer(2) },
			// Y bias for the image musthead
			{ "musthead.y.bias", new Integer(5) },
			// maximum time we wait for musthead image to load
			{ "max.musthead.load.time", new Integer(10000) },
			// background
			{ "color.background", Colors.C },
			// foreground
			{ "color.foreground", Colors.I },
			{ "icon.clip", "Book_Icon_Clip.gif" },
			{ "icon.med.arrow.right.bw", "Home_Icon_MedArrowR.gif" } };

}
