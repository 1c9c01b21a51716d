/*
 * Supplies Japanese dialog and menu text, plus layout sizes and fonts, as key-value pairs for an
 * author information dialog. The constructor fills four inherited tables. The three per-screen
 * tables stay empty, and every entry sits in the default table, with sizes passed through the
 * inherited pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * Overrides no methods and only fills the inherited content tables.
 */
public class AuthorProfilesResources_ja extends KindleResourceBundle
{
	/**
	 * The tables exist only once an instance is built, and the fonts are fetched from the shared
	 * FontCache at that moment.
	 */
	public AuthorProfilesResources_ja()
	{
		// These are empty arrays rather than null, so this screen size adds no entries of its own.
		CONTENTS_600x800_167 = new Object[][]{ 
			};
		
		CONTENTS_758x1024_212 = new Object[][]{ 
			};

		CONTENTS_1072x1448_300 = new Object[][]{ 
			};

		// Each row holds a key, then a value of type String, Integer, Dimension, Rectangle or
		// Font, so callers must cast each value to the type its key holds.
		CONTENTS_DEFAULT = new Object[][]{
				// Bounds
				{ "dialog.bounds.portrait",			new Rectangle( 0, 0, pixVal(216.0f), pixVal(319.0f) ) },
				{ "dialog.bounds.landscape",			new Rectangle( 0, 0, pixVal(328.0f), pixVal(216.0f) ) },
				
				// Contents
				{ "dialog.content.nosidecar", "情報がありません" },
				
	  			// Dialog titles
	  			{ "dialog.title.multiauthor",			"著者について" },
				{ "dialog.title.singleauthor",		"{0}について" },
				{ "dialog.title.defaultTitle",				"著者について" },
				
				// Layout
				{ "dialog.image.single",				new Dimension(pixVal(61.0f), pixVal(5000.0f))},
				{ "dialog.header.kindlebooksbyauthor","{0}のKindle本" },
				{ "dialog.header.otherbooksbyauthor",	"{0}のその他の本" },
				{ "dialog.component.padding",			new Integer(pixVal(8.0f)) },
				{ "dialog.sidetext.padding",			new Integer(pixVal(7.67f)) },
				{ "dialog.icon.clickablecomponent.LTR",	"\u25B6" },
				{ "dialog.icon.clickablecomponent.RTL",	"\u25C0" },
				{ "dialog.content.bookrow.portrait",	new Dimension( pixVal(208.0f), pixVal(36.0f)) },
				{ "dialog.content.bookrow.landscape",	new Dimension( pixVal(320.0f), pixVal(36.0f)) },
				{ "dialog.icon.expand",				"\u25BC" },
				{ "dialog.icon.collapse",				"\u25B2" },
				{ "dialog.maxbio.portrait",			new Dimension( pixVal(187.0f), pixVal(130.0f))},
				{ "dialog.maxbio.landscape",			new Dimension( pixVal(303.0f), pixVal(75.0f))},
				{ "dialog.maxbio.multi.portrait",		new Dimension( pixVal(187.0f), pixVal(110.0f))},
				{ "dialog.maxbio.multi.landscape",	new Dimension( pixVal(303.0f), pixVal(75.0f))},
				{ "dialog.separator.thickness",		new Integer( pixVal(1.0f) ) },
				{ "menu.action.title",				"著者について" },
				{ "menu.action.title.multi",			"著者について" },
				
				// Fonts
				{ "biography.font",					FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8) },
				{ "bibliography.font",				FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8) },
				{ "author.header.font",				FontCache.getInstance().getFont( "dialog", Font.BOLD, 9) },
			};
	}
}
