package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

/**
 * This resource extension provides a set of default values that can be used if no configuration
 * resources could be found.
 */
public class HighlightDrawerResources_nl extends KindleResourceBundle {

	/**
	 * Constructor.
	 */
	public HighlightDrawerResources_nl() {
		// "font.sizes" holds 14 entries indexed by size level, like the other size lists, so keep
		// its length. "num.others.format" takes the count as {0} and a preceding name as {1}. With
		// 0, 1 and 5 it yields "geen anderen", "1 andere" and "5 anderen".
		CONTENTS_DEFAULT = new Object[][] {
			// Color: dark gray
			{"highlight.color", KindleColor.darkGray},

			{"font.family","dialog"},
			{"font.style", new Integer(Font.PLAIN)},
			{"font.sizes", new int[] {5,5,5,5,6,6,7,7,7,10,10,10,11,13}},

			// Message formats used in the highlight drawer.
			// The first contains a single placeholder for the number of
			// highlighters.
			{"num.highlighters.format", new MessageFormat("{0} highlighters")},
			{"num.others.format", new MessageFormat(
					"{1}, " +
					"{0,plural,=0 {geen anderen} one {1 andere} other {{0,number,integer} anderen}}")},

			// Color: dark gray, the same as the highlight color.
			{"text.color", KindleColor.darkGray},

			// Vertical padding of the highlight.
			{"highlight.vertical.padding", new Integer(pixVal(1.02f))},

			// Height of the highlight.
			{"highlight.height", new Integer(pixVal(.34f))},

			// Pixel width of the dash that makes the highlight.
			{"highlight.dash.width", new Integer(pixVal(1.36f))},

			// Pixel width of the spacing between dashes.
			{"highlight.space.width", new Integer(pixVal(1.36f))},

			// Pixel padding around the highlight bounds.
			{"highlight.bounds.padding", new Integer(pixVal(2.4f))},

			// Pixel padding to place between the highlight indicator and the
			// number of highlighters/others message.
			{"text.padding", new Integer(pixVal(1.02f))},

			// Right margin to place the highlight drawer indicator in.
			{"right.margin", new Integer(pixVal(13.58f))},
		};

		// This profile has no overrides.
		CONTENTS_600x800_167 = new Object[0][];

		// This profile has no overrides.
		CONTENTS_758x1024_212 = new Object[0][];

		// This profile has no overrides.
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
