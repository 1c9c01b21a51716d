/*
 * Supplies the masthead defaults. These are a bold Futura 11 title font, black-on-white opaque
 * colours, the Dutch labels "Artikelen" and "Secties", and border and margin sizes passed through
 * pixVal.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * This class provides an interface to resources related to the {@link ContentViewView}
 * and its subcomponents.
 */
public class ContentViewMastheadResources_nl extends KindleResourceBundle
{
	/**
	 * The top border passes 0.68f and the bottom passes 0.34f, so the top value is twice the
	 * bottom. margin.none is a plain 0 that does not go through pixVal.
	 */
	public ContentViewMastheadResources_nl()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {

		/**
		 * Fonts
		 */
		{ "title.font", FontCache.getInstance().getFont( "Futura", Font.BOLD, 11 ) },

		/**
		 * Colour bindings
		 */
		{ "color.background", KindleColor.white },

		{ "color.foreground", KindleColor.black },

		{ "property.opaque", new Boolean( true ) },

		/**
		 * Informational text
		 */
		{ "footer.article.text", "Artikelen" },

		{ "footer.section.text", "Secties" },

		/**
		 * Misc
		 */
		{ "border.color", KindleColor.black },
		{ "title.insets", new Insets( 0, pixVal( 13.58f ), 0, pixVal( 13.58f ) ) },
		{ "title.article.insets", new Insets( 0, pixVal( 6.79f ), 0, pixVal( 13.58f ) ) },
		{ "margin.left", new Integer( pixVal( 13.58f ) ) },
		{ "margin.right", new Integer( pixVal( 13.58f ) ) },

		{ "border.thickness.top", new Integer( pixVal( 0.68f ) ) },
		{ "border.thickness.bottom", new Integer( pixVal( 0.34f ) ) },

		{ "margin.none", new Integer( 0 ) }
		};

		// Left empty, so this table adds no entries.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		// Left empty, so this table adds no entries.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// Left empty, so this table adds no entries.
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
}
