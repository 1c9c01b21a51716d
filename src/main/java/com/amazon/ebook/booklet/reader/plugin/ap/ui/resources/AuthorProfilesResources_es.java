/*
 * Supplies the Spanish text and layout values for the author profile dialog and its menu action,
 * as key-value rows in the bundle's inherited tables. The constructor fills all four tables. The
 * three size-named tables get zero rows, and the default table holds every entry, pairing a string
 * key with a Rectangle, Dimension, Integer, String or Font. Fonts are fetched from FontCache once,
 * when the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * Returns resources specific to the Author Profiles Booklet.
 *
 */
public class AuthorProfilesResources_es extends KindleResourceBundle {

	/**
	 * Fills in the inherited resource tables; only the default table has entries.
	 */
	public AuthorProfilesResources_es() {
		// Zero-row arrays rather than null, so these tables exist but define no keys of their own.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];

		// Each row is a key followed by its value. A {0} in a title or header string is a
		// placeholder for one argument. Portrait and landscape variants of the same item differ
		// only in size. For example, the biography box is 187x130 in portrait but 187x110 when
		// several authors are shown, while both landscape cases use 303x75.
		CONTENTS_DEFAULT = new Object[][] {
				{ "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216), pixVal(319)) },
				{ "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328), pixVal(216)) },

				{ "dialog.content.nosidecar", "No hay información disponible" },
				{ "dialog.title.multiauthor", "Acerca de los autores" },
				{ "dialog.title.singleauthor", "Sobre {0}" },
				{ "dialog.title.defaultTitle", "Acerca del autor" },

				{ "dialog.image.single", new Dimension(pixVal(61.0F), pixVal(5000.0F)) },
				{ "dialog.header.kindlebooksbyauthor", "Libros Kindle de {0}" },
				{ "dialog.header.otherbooksbyauthor", "Otros libros de {0}" },
				{ "dialog.component.padding", new Integer(pixVal(8f)) },
				{ "dialog.sidetext.padding", new Integer(pixVal(7.67f)) },
				{ "dialog.icon.clickablecomponent.LTR", "\u25B6" },
				{ "dialog.icon.clickablecomponent.RTL", "\u25C0" },

				{ "dialog.content.bookrow.portrait", new Dimension(pixVal(208), pixVal(36)) },
				{ "dialog.content.bookrow.landscape", new Dimension(pixVal(320), pixVal(36)) },
				{ "dialog.icon.expand", "\u25BC" },
				{ "dialog.icon.collapse", "\u25B2" },
				{ "dialog.maxbio.portrait", new Dimension(pixVal(187), pixVal(130)) },
				{ "dialog.maxbio.landscape", new Dimension(pixVal(303), pixVal(75)) },
				{ "dialog.maxbio.multi.portrait", new Dimension(pixVal(187), pixVal(110)) },
				{ "dialog.maxbio.multi.landscape", new Dimension(pixVal(303), pixVal(75)) },
				{ "dialog.separator.thickness", new Integer(pixVal(1f)) },

				{ "menu.action.title", "Acerca del autor" },
				{ "menu.action.title.multi", "Acerca de los autores" },

				{ "biography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
				{ "bibliography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
				{ "author.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) }
		};
	}
}
