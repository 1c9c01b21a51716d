/*
 * Supplies Russian endnote dialog resources. The constructor fills the inherited CONTENTS_DEFAULT
 * table with the dialog title, the goto and partial-view texts and their fonts, size, spacing and
 * padding ratios, and TOC detection counts. It then sets the three resolution-specific tables to
 * empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class EndnoteResources_ru extends KindleResourceBundle
{
	public EndnoteResources_ru()
	{
		// Ratios and paddings are boxed Floats. The partial-view bottom padding is written as the
		// product .0390625f*.75f, which the compiler folds to 0.029296875f. The text-pane insets
		// set only the top (1.2f) and left (14.4f) through pixVal and leave bottom and right at 0.
		// TOC detection uses 5, or 3 for the vertical key.
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "dialog.maxSizeRatio", new Float( .8f ) },
			{ "dialog.html.maxSizeRatio", new Float( .9375f ) },
			{ "dialog.maxHeightRatio", new Float( .216f ) },
			{ "dialog.title",
				"\u0421\u043d\u043e\u0441\u043a\u0430"
			},
			{ "dialog.textPane.border.insets",
				new Insets( pixVal(1.2f), pixVal(14.4f), 0, 0 )
			},
			{ "dialog.linespacing.ratio", new Float( 8.0f ) },

			{ "dialog.goto.text",
				"\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u043a \u0441\u043d\u043e\u0441\u043a\u0430\u043c \u25b6"
			},
			{ "dialog.goto.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },
			{ "dialog.partial.text",
				"(\u0427\u0430\u0441\u0442\u0438\u0447\u043d\u044b\u0439 \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440)"
			},
			{ "dialog.partial.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) },
			{ "dialog.goto.button.padding.left", new Float( .01953125f ) },
			{ "dialog.goto.button.padding.right", new Float( .01953125f ) },
			{ "dialog.goto.button.padding.whitespace.bottom", new Float( .0126953125f ) },
			{ "dialog.partial.padding.whitespace.bottom", new Float( .0390625f*.75f ) },
			{ "dialog.goto.button.height", new Float( .048828125f ) },

			{ "dialog.text.linespacing.cjk.value", new Float( .75f ) },

	    	{ "toc.detection.count", new Integer( 5 ) },
	    	{ "toc.detection.count.vertical", new Integer( 3 ) }
		};
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
