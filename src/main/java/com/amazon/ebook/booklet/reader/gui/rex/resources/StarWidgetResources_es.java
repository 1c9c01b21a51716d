/*
 * Gives the star widget its colours and height ratio as one static key-value table for
 * ResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Star widget colours and height relative to the font.
 */
public class StarWidgetResources_es extends ListResourceBundle
{
	/**
	 * The ratio is a Double, so a 20-unit font gives a star 18 units high.
	 */
	static final Object[][] contents =
	{
		{"star.widget.color", Colors.I},
		{"star.widget.background.color", Colors.C},
		{"star.widget.height.percent.of.font.height", new Double(0.9)}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
