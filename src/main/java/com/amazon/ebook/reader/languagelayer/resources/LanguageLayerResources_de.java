/*
 * Holds German Word Wise labels for the menu and footer, a download status pattern, a gloss
 * pattern and three spacing values, all in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_de extends KindleResourceBundle
{
	public LanguageLayerResources_de() {

		// gloss.pattern appends a space and ▼ only when argument 1 is true, so "clear" with true
		// gives "clear ▼". layer.linespacing.offset is a plain 4, not passed through pixVal like
		// the two paddings.
		CONTENTS_DEFAULT = new Object[][] { 
			{ "layer.menu.label",
					"Word Wise" },

			{ "layer.footer.label",
					"Word Wise" },

			{ "layer.footer.downloading.pattern",
					"{0,select,true{Wird heruntergeladen...}" +
					" other{Word Wise wird heruntergeladen...}}" },

			{ "layer.footer.paused.label", "Download angehalten..." },

			{ "layer.linespacing.offset", new Integer( 4 ) },

			{ "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },

			{ "gloss.lowconfidence.padding", new Integer( pixVal( 1.92f ) ) },

			{ "gloss.overlap.padding", new Integer( pixVal( 2.64f ) ) },
		};

		CONTENTS_1072x1448_300 = new Object[0][];

		CONTENTS_758x1024_212 = new Object[0][];

		CONTENTS_600x800_167 = new Object[0][];
	}
}
