/*
 * Supplies French text, sizes, arrow glyphs and fonts for an author-profile dialog and its menu
 * action, as key/value pairs set in the constructor. All entries sit in the default table; the
 * three tables tagged with screen sizes stay empty, and pixel measures pass through the inherited
 * pixVal instead of being written as fixed numbers.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;

public class AuthorProfilesResources_fr extends KindleResourceBundle
{
	/**
	 * Builds the content tables anew for each instance, so the three font entries are looked up in
	 * the shared FontCache each time this constructor runs.
	 */
	public AuthorProfilesResources_fr()
	{
		// A zero-length table, so this screen-size variant holds no entries of its own in this
		// bundle.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
		CONTENTS_DEFAULT = new Object[][] {
			{"dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216.0f) , pixVal(319.0f)) },
			{"dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328.0f), pixVal(216.0f)) },

	        {"dialog.content.nosidecar", "Aucune information disponible"},
	        {"dialog.title.multiauthor", "À propos des auteurs"},
	        {"dialog.title.singleauthor", "À propos de {0}"},
	        {"dialog.title.defaultTitle", "À propos de l\u02bcauteur"},
	        {"dialog.image.single", new Dimension(pixVal(61.0f), pixVal(5000.0f)) },
	        {"dialog.header.kindlebooksbyauthor", "Livres Kindle de {0}"},
	        {"dialog.header.otherbooksbyauthor", "Autres livres de {0}"},

	        {"dialog.component.padding", new Integer(pixVal(8.0f))},
	        {"dialog.sidetext.padding", new Integer(pixVal(7.67f))},
			{"dialog.icon.clickablecomponent.LTR", "\u25b6"},
			{"dialog.icon.clickablecomponent.RTL", "\u25c0"},
			{"dialog.content.bookrow.portrait", new Dimension(pixVal(208.0f), pixVal(36.0f))},
	        {"dialog.content.bookrow.landscape", new Dimension(pixVal(320.0f), pixVal(36.0f))},
			{"dialog.icon.expand", "\u25bc"},
	        {"dialog.icon.collapse", "\u25b2"},
	        {"dialog.maxbio.portrait", new Dimension(pixVal(187.0f), pixVal(130.0f)) },
	        {"dialog.maxbio.landscape", new Dimension(pixVal(303.0f), pixVal(75.0f))},
	        {"dialog.maxbio.multi.portrait", new Dimension(pixVal(187.0f), pixVal(110.0f)) },
	        {"dialog.maxbio.multi.landscape", new Dimension(pixVal(303.0f), pixVal(75.0f))},
	        {"dialog.separator.thickness", new Integer(pixVal(1.0f))},
	        {"menu.action.title", "À propos de l\u02bcauteur"},
	        {"menu.action.title.multi", "À propos des auteurs"},
	        {"biography.font", FontCache.getInstance().getFont("dialog", 0, 8)},
	        {"bibliography.font", FontCache.getInstance().getFont("dialog", 0, 8)},
	        {"author.header.font", FontCache.getInstance().getFont("dialog", 1, 9)}
		};
	}
}
