/*
 * Holds drawing constants for the highlight drawer: colors, a font family, style and size list,
 * two message patterns, and dash, padding and margin sizes converted by pixVal.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

public class HighlightDrawerResources extends KindleResourceBundle {
	public HighlightDrawerResources() {
		// A font.style of 0 equals Font.PLAIN, and font.sizes has fourteen non-decreasing entries
		// from 5 to 13. The others pattern puts argument 1 first, then picks a phrase by argument
		// 0: no others for zero, 1 other for one, otherwise the count, as in 4 others. Equal dash
		// and space widths of 1.36 give an even dash pattern.
		CONTENTS_DEFAULT = new Object[][] {
				{ "highlight.color", KindleColor.darkGray },
				{ "font.family", "dialog" },
				{ "font.style", new Integer (0) },
				{
						"font.sizes",
						new int[] { 5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13 } },
				{ "num.highlighters.format", new MessageFormat ("{0} highlighters") },
				{ "num.others.format", new MessageFormat ("{1}, {0,plural,=0 {no others} one {1 other} other {{0,number,integer} others}}") },
				{ "text.color", KindleColor.darkGray },
				{ "highlight.vertical.padding", new Integer (pixVal (1.02f)) },
				{ "highlight.height", new Integer (pixVal (0.34f)) },
				{ "highlight.dash.width", new Integer (pixVal (1.36f)) },
				{ "highlight.space.width", new Integer (pixVal (1.36f)) },
				{ "highlight.bounds.padding", new Integer (pixVal (2.40f)) },
				{ "text.padding", new Integer (pixVal (1.02f)) },
				{ "right.margin", new Integer (pixVal (13.58f)) }, };
		// Empty: no entries for this resolution.
		CONTENTS_600x800_167 = new Object[][] {
		/* different resolutions with different density */};
		CONTENTS_758x1024_212 = new Object[][] {
		/* different resolutions with different density */};
		CONTENTS_1072x1448_300 = new Object[][] {
		/* different resolutions with different density */};
	}
}
