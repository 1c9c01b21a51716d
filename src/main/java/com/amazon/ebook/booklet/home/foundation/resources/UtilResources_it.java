/*
 * Defines shared Italian drawing settings: button caps, margins, colors and font, hover heights,
 * erase and cursor-repair colors, line-parsing delimiters and ellipsis, and the word for unknown
 * data.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class UtilResources_it extends ListResourceBundle {
	/**
	 * line.parsing.delimiters holds space, newline, carriage return, tab and form feed, the same
	 * five characters as StringTokenizer's default set. line.parsing.ellipses begins with a space.
	 * The hover extra height of 6 appears under two separate keys, so changing one leaves the
	 * other unchanged.
	 */
	static final Object [][] contents = {
			{ "home.button.side.margin.sm",			new Integer(11) },
			{ "home.button.side.margin.lg",			new Integer(5) },
			{ "home.button.lg.threshold",	new Integer(8) },
			{ "home.button.left.cap",				"Butn_LeftBlkCap.gif" },
			{ "home.button.right.cap",			"Butn_RightBlkCap.gif" },
			{ "home.button.background.color",			Color.black },
			{ "home.button.text.color",					Color.white },
			{ "home.button.font",						FontProvider.getInstance().getFontWithFlags(273, true, true) },

			{ "hover.task.hover.extra.height",				new Integer(6) },
			
			{ "drawing.utils.dotted.line.draw.color",				Color.black },
			{ "drawing.utils.cursor.repair.color",					Color.white },
			{ "drawing.utils.hover.extra.height",					new Integer(6) },
			{ "drawing.utils.list.item.with.hover.text.draw.color",Color.white },	// the color of the text used with a hover
			{ "drawing.utils.image.erase.color",					Color.white },			
			
			{ "line.parsing.delimiters",							" \n\r\t\f" },	
			{ "line.parsing.ellipses",							" ..." },	
			
			{ "reg.info.util.unknown.data",					"sconosciuto" },
 	};

	/** Overriden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
