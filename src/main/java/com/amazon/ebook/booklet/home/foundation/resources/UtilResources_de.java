/*
 * Collects German values for the home button, the drawing helpers and line parsing: margins, a
 * threshold, cap image file names, java.awt.Color constants, a font, the parsing strings and the
 * text shown for unknown data.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Resources for home button, drawing and parsing utils.
 */
public class UtilResources_de extends ListResourceBundle
{ 
	/**
	 * The delimiter string holds space, newline, carriage return, tab and form feed, the same set
	 * StringTokenizer uses by default. The ellipsis value starts with a space, so it stays apart
	 * from the word it follows.
	 */
	static final Object[][] contents = 
	{
		{"home.button.side.margin.sm",      new Integer( 11 ) },
		{"home.button.side.margin.lg",      new Integer( 5 )  },
		{"home.button.lg.threshold",        new Integer( 8 )  },
		{"home.button.left.cap",             "Butn_LeftBlkCap.gif" },
		{"home.button.right.cap",            "Butn_RightBlkCap.gif" },
		{"home.button.background.color",     Color.black },
		{"home.button.text.color",           Color.white },
		{"home.button.font",                 FontProvider.getInstance().getFontWithFlags(
		                                        273,
		                                        true,
		                                        true)},
		{"hover.task.hover.extra.height",    new Integer( 6 )  },
		{"drawing.utils.dotted.line.draw.color", Color.black },
		{"drawing.utils.cursor.repair.color", Color.white },
		{"drawing.utils.hover.extra.height", new Integer( 6 )  },
		{"drawing.utils.list.item.with.hover.text.draw.color", Color.white},
		{"drawing.utils.image.erase.color", Color.white},
        {"line.parsing.delimiters", " \n\r\t\f"},
        {"line.parsing.ellipses",   " ..."       },
        {"reg.info.util.unknown.data","Unbekannt"},
	};

	public Object[][] getContents()
	{
		return contents; 
	}
}
