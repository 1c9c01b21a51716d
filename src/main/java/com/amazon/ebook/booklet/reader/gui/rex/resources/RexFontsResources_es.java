/*
 * Supplies Spanish-locale font scaling settings: a step fraction of 0.15 and a largest font size
 * of 86.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class RexFontsResources_es extends ListResourceBundle{

	static final Object[][] contents =
	{
		{"percentage.per.step", new Double(0.15)},
		{"largest.font.size", new Integer(86)},
	};
	
	public Object[][] getContents()
	    {
		return contents;
	    }

}
