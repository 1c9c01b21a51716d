/*
 * Supplies a table of key–value pairs for a dialog's back, options-menu and close buttons and an
 * arrowhead icon: image paths, label text, a font, colors, borders and sizes. The constructor
 * fills the inherited default table and sets the three screen-specific tables to empty arrays, so
 * every entry sits in the default table.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class DialogUtilsResources_sq extends KindleResourceBundle
{
	/**
	 * Builds every value when an instance is created, so each instance gets its own border,
	 * dimension and boxed integer objects; each size is the result of pixVal applied to a float
	 * argument.
	 */
	public DialogUtilsResources_sq()
	{
		// Each row is a two-element array of a string key and its value; sizes are boxed in
		// Integer because the table holds Object references. The menu icon width and height pass
		// the same argument to pixVal, so they come out equal.
		CONTENTS_DEFAULT = new Object[][] {

			// Back button
			{ "button.back.icon.normal", 			"/com/amazon/ebook/reader/assets/activity_leftArrow.png" },
			{ "button.back.icon.pressed", 			"/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png" },
			{ "button.back.title.border.inner", 	BorderFactory.createEmptyBorder(pixVal( 0.00f), pixVal( 1.02f), pixVal( 0.00f), pixVal( 0.00f)) },
			{ "button.back.title.border.outer", 	new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal( 1.02f)) },
			{ "button.back.label.accessibility",	"15826\u300cb\u00e0ck\u300d" },

			// Options menu button
			{ "button.menu.label", 					"42915\u300c\u00f2pt\u00ec\u00f3ns\u300d" },
			{ "button.menu.font",					FontCache.bip().s("56758\u300cd\u00ed\u00e1l\u00f4g\u300d", Font.PLAIN, 7) },
			{ "button.menu.icon.width", 			new Integer(pixVal( 6.7925f)) },
			{ "button.menu.icon.height", 			new Integer(pixVal( 6.7925f)) },
			{ "button.menu.icon.border", 			BorderFactory.createEmptyBorder(pixVal( 0.0f), pixVal( 0.0f), pixVal( 0.0f), pixVal( 13.6f)) },
			{ "button.menu.size",	 				new Dimension(pixVal( 26.21f), pixVal( 21.77f)) },

			// Close button
			{ "button.close.color.background", 		KindleColor.white },
			{ "button.close.color.foreground", 		KindleColor.black },

			// Arrowhead icon
			{ "arrowhead.width.default", 			new Integer(pixVal( 6.79f)) },
			{ "arrowhead.height.default", 			new Integer(pixVal( 6.79f)) },
			{ "arrowhead.xor.gap", 					new Integer(pixVal( 5.3f)) },

		};
		// The screen-specific tables have no rows, so none of them adds entries for these keys.
		CONTENTS_1072x1448_300 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_600x800_167 = new Object[0][];
	}
}
