/*
 * Supplies the Dutch menu, footer and layout values for the Word Wise reading layer, with only
 * CONTENTS_DEFAULT filled.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_nl extends KindleResourceBundle {
	public LanguageLayerResources_nl() {
		// In gloss.pattern, argument 0 is printed as it is, and argument 1 set to true adds a
		// space and a down-pointing triangle; any other value gives argument 0 alone.
		// layer.linespacing.offset is the plain integer 4 and does not go through pixVal, unlike
		// the two paddings.
		this.CONTENTS_DEFAULT = new Object[][] {
			// menu
			{ "layer.menu.label", "Word Wise" },
			// footer
			{ "layer.footer.label", "Word Wise" },
			{ "layer.footer.downloading.pattern", "{0,select,true{Wordt gedownload...} other{Word Wise wordt gedownload...}}" },
			{ "layer.footer.paused.label", "Download gepauzeerd..." },
			// layer
			{ "layer.linespacing.offset", new Integer(4) },
			{ "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" }, 
			{ "gloss.lowconfidence.padding", new Integer(pixVal(1.92f)) },
			{ "gloss.overlap.padding", new Integer(pixVal(2.64f)) }
		};
		
		this.CONTENTS_1072x1448_300 = new Object[][] {
		};
		
		this.CONTENTS_758x1024_212 = new Object[][] {
		};
		
		this.CONTENTS_600x800_167 = new Object[][] {
        	};
	}
}
