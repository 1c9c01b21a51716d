/*
 * Holds resources that need no translation: classpath paths for the zoom, click and pan icons,
 * layout rectangles, and touch expansion sizes. All sizes are converted through pixVal in the
 * constructor, and the three resolution arrays are empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;

/** User interface resources that do not require translation. */
public class UIResourcesDNT extends KindleResourceBundle {

	public UIResourcesDNT() {
		// The two-icon panel shares the one-icon panel's origin, with width 61.13, about twice
		// 30.57. Book elements and clickable decorations share the same expansions: 8.49 in
		// general and 3.49 for underlines.
		CONTENTS_DEFAULT = new Object[][] {

				{ "image.icon.zoom.img", "/com/amazon/ebook/reader/assets/iconMagnifyGlass.png" },
				{ "image.icon.click.img", "/com/amazon/ebook/reader/assets/iconHandPtr.png" },
				{ "image.icon.pan.img", "/com/amazon/ebook/reader/assets/icon4WayPan.png" },

				{ "image.one.icon.panel.rect", new Rectangle (pixVal (84.91f), pixVal (129.06f), pixVal (30.57f), pixVal (32.26f)) },
				{ "image.two.icon.panel.rect", new Rectangle (pixVal (84.91f), pixVal (129.06f), pixVal (61.13f), pixVal (32.26f)) },
				{ "table.panning.exit.button.panel.rect", new Rectangle (pixVal (64.53f), pixVal (312.45f), pixVal (129.06f), pixVal (16.98f)) },
				{ "dialog.keyboard.size.rect", new Rectangle (0, 0, pixVal (234.34f), pixVal (156.23f)) },

				{ "book.element.expand", new Integer (pixVal (8.49f)) },
				{ "annotation.decoration.clickable.expand", new Integer (pixVal (8.49f)) },
				{ "book.element.expand.underline", new Integer (pixVal (3.49f)) },
				{ "annotation.decoration.clickable.expand.underline", new Integer (pixVal (3.49f)) } };

		// No entries for any of the three resolutions.
		CONTENTS_600x800_167 = new Object[][] {/* different resolutions with different density */};
		CONTENTS_758x1024_212 = new Object[][] {/* different resolutions with different density */};
		CONTENTS_1072x1448_300 = new Object[][] {/* different resolutions with different density */};
	}
}
