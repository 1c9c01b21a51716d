/*
 * Sets French values for the content-view masthead: a bold 11-point Futura title, opaque
 * black-on-white colours, footer labels for articles and sections, a border and margins. The
 * constructor fills the default table and leaves the three resolution-named tables empty.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * Resource Bundle
 */
public class ContentViewMastheadResources_fr extends KindleResourceBundle {

	public ContentViewMastheadResources_fr()
	{
	    // Insets run top, left, bottom and right. Section titles get 13.58 on both sides, while
	    // article titles get only 6.79 on the left. The top border thickness of 0.68 is twice the
	    // bottom's 0.34.
	    CONTENTS_DEFAULT = new Object[][]
	    {
	        { "title.font", FontCache.getInstance().getFont( "Futura", Font.BOLD, 11 ) },
	        { "color.background", KindleColor.white },
	        { "color.foreground", KindleColor.black },
	        { "property.opaque", new Boolean( true ) },
	        { "footer.article.text", "Articles" },
	        { "footer.section.text", "Rubriques" },
	        { "border.color", KindleColor.black },
	        { "title.insets", new Insets( 0, pixVal(13.58f), 0, pixVal(13.58f) ) },
	        { "title.article.insets", new Insets( 0, pixVal(6.79f), 0, pixVal(13.58f) ) },
            { "margin.left", new Integer( pixVal(13.58f) ) },
            { "margin.right", new Integer( pixVal(13.58f) ) },
            { "border.thickness.top", new Integer( pixVal(0.68f) ) },
            { "border.thickness.bottom", new Integer( pixVal(0.34f) ) },
            { "margin.none", new Integer( 0 ) },		
	    };

	    CONTENTS_600x800_167 = new Object[][]
	     {
	     };

	    CONTENTS_758x1024_212 = new Object[][ ]
	    {
	    };

	    CONTENTS_1072x1448_300 = new Object[][ ]
	    {
	    };
	    
	}
	
	
	
}
