/*
 * Fills an Italian resource bundle with Word Wise menu and footer labels, footer download texts,
 * spacing and padding integers, and the gloss pattern, all in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_it extends KindleResourceBundle
{

	public LanguageLayerResources_it()
	{
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"layer.menu.label", "Word Wise"
			}, {
				"layer.footer.label", "Word Wise"
			}, {
				"layer.footer.downloading.pattern", "{0,select,true{Download in corso...} other{Download di Word Wise in corso...}}"
			}, {
				"layer.footer.paused.label", "Download in pausa..."
			}, {
				"layer.linespacing.offset", new Integer(4)
			}, {
				"gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}"
			}, {
				"gloss.lowconfidence.padding", new Integer(pixVal(1.92F))
			}, {
				"gloss.overlap.padding", new Integer(pixVal(2.64F))
			}
		});
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
