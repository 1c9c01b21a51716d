/*
 * Spanish-locale hint-widget resources: a font, two colours, a horizontal inset from the border
 * and a default justification code.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The resources for the hint widgets.
 *
 */
public class HintWidgetResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The font comes from FontProvider when this class initializes, so FontProvider must be usable
	 * before the bundle is first loaded.
	 */
	private static final Object[][] contents = {
			 { "hint.font",
			FontProvider.getInstance().getFontWithAntialias( 787, true)},
			 { "background.color", Colors.C },
			 { "foreground.color", Colors.I },
			 { "horizontal.space.from.border", new Integer( 20 )},
		 { "hint.default.justification", new Integer( 0 ) },
	 };
}
