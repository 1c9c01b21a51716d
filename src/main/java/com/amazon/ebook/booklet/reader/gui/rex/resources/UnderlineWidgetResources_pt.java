package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class UnderlineWidgetResources_pt extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Underline sizes are integers; a solid line is 5 high against 1 for dotted, and the bottom
	 * margin is zero.
	 */
	static final Object[][] contents =
	{
		{"underline.widget.color",               Colors.I},
		{"underline.widget.solid.line.height",   new Integer(5)},
		{"underline.widget.dotted.line.height",  new Integer(1)},
		{"underline.widget.top.margin",          new Integer(1)},
		{"underline.widget.bottom.margin",       new Integer(0)}
	};
}
