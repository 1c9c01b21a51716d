/*
 * Supplies the French footer resources for the newspaper content view as key/value pairs: paging
 * button glyphs, fonts, button sizes, insets, separator settings and the page-range text formats.
 * Every entry sits in CONTENTS_DEFAULT, and the three screen-specific tables are left empty, so
 * this bundle sets nothing per screen size.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

/**
 * Resource Bundle
 */
public class ContentViewFooterResources_fr extends KindleResourceBundle {
	
	/**
	 * Both footer formats take the same arguments: 0 is a count, where 0 shows nothing and 1 shows
	 * "5 sur 20", and otherwise "5 - 6 sur 20" uses arguments 1 to 3. The button texts are
	 * private-use glyphs, so they render only in a font that defines them.
	 */
	public ContentViewFooterResources_fr()
	{
	    // The article and section button insets mirror each other: article puts 10.19 before the
	    // previous button and 3.4 after the next one, while section swaps the two values. The
	    // section and article format patterns are identical strings, so both counters render the
	    // same way.
	    CONTENTS_DEFAULT = new Object[][]
		{
			{ "this.property.opaque", new Boolean( false ) },
			{ "button.previous.text", "\uF837" },
			{ "button.next.text", "\uF836" },
			
	        { "footer.sectionInfo.text", new MessageFormat("{0,plural,=0 {} one {{1,number,integer} sur {3,number,integer}} other {{1,number,integer} - {2,number,integer} sur {3,number,integer}}}") },	        
	        { "footer.articleInfo.text", new MessageFormat("{0,plural,=0 {} one {{1,number,integer} sur {3,number,integer}} other {{1,number,integer} - {2,number,integer} sur {3,number,integer}}}") },
	        
			{ "footer.separator.color", KindleColor.black },
			{ "event.gesture.tap", "tap" },
			{ "button.font", FontCache.getInstance().getFont( "Futura", Font.BOLD, 9 ) },
			{ "footer.info.font", FontCache.getInstance().getFont( "Futura", Font.PLAIN, 7 ) },
			
			{ "button.previous.dimension", new Dimension( pixVal(27.17f), pixVal(16.98f) )},
			{ "button.next.dimension", new Dimension( pixVal(27.17f), pixVal(16.98f) )},

			{ "footer.article.button.previous.inset", new Insets( 0, pixVal(10.19f), 0, 0 )},
			{ "footer.article.button.next.inset", new Insets( 0, 0, 0, pixVal(3.4f) )},

			{ "footer.section.button.previous.inset", new Insets( 0, pixVal(3.4f), 0, 0 )},
			{ "footer.section.button.next.inset", new Insets( 0, 0, 0, pixVal(10.19f) )},

			{ "footer.separator.horizontal.inset", new Integer( pixVal(13.58f) )},
			{ "footer.widget.inset", new Insets( pixVal(3.4f), 0, pixVal(3.4f), 0 )},
			{ "footer.article.inset", new Insets( 0, 0, 0, pixVal(13.58f) )},
			{ "footer.section.inset", new Insets( 0, pixVal(13.58f), 0, 0 ) },

			{ "footer.separator.thickness", new Integer( pixVal(0.34f) )},
		};

	    // Empty, so the 600x800 screen gets no French footer overrides here.
	    CONTENTS_600x800_167 = new Object[][]
	     {
	     };

	    CONTENTS_758x1024_212 = new Object[][ ]
	    {
	    };

	    // Also empty; any future per-screen override would need the same key names as in the
	    // defaults.
	    CONTENTS_1072x1448_300 = new Object[][ ]
	    {
	    };

	}
}
