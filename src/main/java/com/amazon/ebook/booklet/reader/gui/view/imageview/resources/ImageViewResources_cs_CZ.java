/*
 * Supplies the Czech image view's colours, a localized loading text and an antialiased font for a
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class ImageViewResources_cs_CZ extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Built once at class loading, so the FontProvider font lookup runs then and is shared
	 * afterwards.
	 */
	static final Object[][] contents = { { "color.background", Colors.C },
			{ "color.foreground", Colors.I },
			{ "gui.image.loading", "Zv\u011bt\u0161uji..." },
			{ "gui.image.font", FontProvider.getInstance().getFontWithAntialias(789, true) },
	};

}
