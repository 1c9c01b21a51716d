/*
 * Gives the underline widget its colour, line heights and margins as one static key-value table
 * for ResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Underline widget sizes; solid lines are five units high, dotted lines one.
 */
public class UnderlineWidgetResources_es extends ListResourceBundle{

	/**
	 * Sizes are boxed Integer objects, so a lookup must cast to Integer before unboxing, and a
	 * zero bottom margin is a real value, not a missing key.
	 */
	static final Object[][] contents =
	{
		{"underline.widget.color", Colors.I},
		{"underline.widget.solid.line.height", new Integer(5)},
		{"underline.widget.dotted.line.height", new Integer(1)},
		{"underline.widget.top.margin", new Integer(1)},
		{"underline.widget.bottom.margin", new Integer(0)},
	};
	
	public Object[][] getContents()
	{
		return contents;
	}

}
