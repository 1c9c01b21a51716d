/*
 * Sets French values for the article title widget: gesture names, background, section title font,
 * a width for each orientation and four margins. The constructor builds the default table and one
 * override table under the 600x800_167 name, and that override swaps the title font.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

/**
 * Resource Bundle
 */
public class ArticleTitleWidgetResources_fr extends KindleResourceBundle {

	public ArticleTitleWidgetResources_fr()
	{       
	    // Fonts are fetched from the shared FontCache each time an instance is constructed, not
	    // when the class loads.
	    CONTENTS_DEFAULT = new Object[][]
		{
	        { "event.gesture.tap", "tap" },
			{ "color.background", Color.white }, 
			{ "event.gesture.flick_north", "north" },
			{ "event.gesture.flick_south", "south" },
			{ "section.title.font", FontCache.getInstance().getFont( "Futura", Font.PLAIN, 8 )},
			
			{ "widget.portrait.width", new Integer( pixVal(115.81f) ) },
			{ "widget.landscape.width", new Integer( pixVal(115.13f) ) },
			{ "margin.left", new Integer( pixVal(6.79f) ) },
			{ "margin.right", new Integer( pixVal(13.58f) ) },
			{ "margin.bottom", new Integer( pixVal(6.79f) ) },
			{ "margin.top", new Integer( pixVal(6.79f) ) },	        
		};

	    // Uses the same key, style and size as the default entry, so only the typeface changes,
	    // from Futura to Caecilia Regular.
	    CONTENTS_600x800_167 = new Object[][]
	     {
	         { "section.title.font", FontCache.getInstance().getFont( "Caecilia Regular", Font.PLAIN, 8 )},
	     };

	    CONTENTS_758x1024_212 = new Object[][ ]
	    {
	    };

	    CONTENTS_1072x1448_300 = new Object[][ ]
	    {
	    };

	}
}
