/*
 * Supplies the German strings, sizes and fonts for the author profile dialog and its menu action,
 * as key/value pairs of a KindleResourceBundle. The constructor fills the inherited content tables
 * once. Pixel sizes pass through pixVal, while font point sizes are given unscaled.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

public class AuthorProfilesResources_de extends KindleResourceBundle {
	public AuthorProfilesResources_de() {
		// The three resolution-specific tables are left empty, so every entry for this locale sits
		// in CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
		// Strings containing {0} are patterns whose placeholder is filled in when they are
		// formatted. The LTR and RTL icons are right- and left-pointing triangles, and the expand
		// and collapse icons are down and up triangles. Fonts are fetched from FontCache when the
		// bundle is constructed.
		CONTENTS_DEFAULT = new Object[][]
				{
						{ "dialog.bounds.portrait", new Rectangle(0,0,pixVal(216f),pixVal(319f) ) },
						{ "dialog.bounds.landscape", new Rectangle(0,0,pixVal(328f),pixVal(216f) ) },
						{ "dialog.content.nosidecar", "Keine Informationen verfügbar" },
						{ "dialog.title.multiauthor", "Über die Autoren" },
						{ "dialog.title.singleauthor", "Infos zu {0}" },
						{ "dialog.title.defaultTitle", "Über den Autor" },
						{ "dialog.image.single", new Dimension(pixVal(61f), pixVal(5000f)) },
						{ "dialog.header.kindlebooksbyauthor", "Kindle eBooks von {0}" },
						{ "dialog.header.otherbooksbyauthor", "Weitere Bücher von {0}" },
						{ "dialog.component.padding", new Integer(pixVal(8f)) },
						{ "dialog.sidetext.padding", new Integer(pixVal(7.67f)) },
						{ "dialog.icon.clickablecomponent.LTR", "\u25B6" },
						{ "dialog.icon.clickablecomponent.RTL", "\u25C0" },
						{ "dialog.content.bookrow.portrait", new Dimension(pixVal(208f), pixVal(36f)) },
						{ "dialog.content.bookrow.landscape", new Dimension(pixVal(320f), pixVal(36f)) },
						{ "dialog.icon.expand", "\u25BC" },
						{ "dialog.icon.collapse", "\u25B2" },
						{ "dialog.maxbio.portrait", new Dimension(pixVal(187f), pixVal(130f)) },
						{ "dialog.maxbio.landscape", new Dimension(pixVal(303f), pixVal(75f)) },
						{ "dialog.maxbio.multi.portrait", new Dimension(pixVal(187f), pixVal(110f)) },
						{ "dialog.maxbio.multi.landscape", new Dimension(pixVal(303f), pixVal(75f)) },
						{ "dialog.separator.thickness", new Integer(pixVal(1f)) },
						{ "menu.action.title", "Über den Autor" },
						{ "menu.action.title.multi", "Über die Autoren" },
						{ "biography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
						{ "bibliography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
						{ "author.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) }
					   };
	}
}
