/*
 * Supplies Spanish-locale page view margins of 30 at the top, 20 at the bottom and 30 on each
 * side, plus a footer vertical offset of 20.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class RexViewResources_es extends ListResourceBundle
{
	static final Object[][] contents = {
		{"view.top.margin", new Integer(30)},
		{"view.bottom.margin", new Integer(20)},
		{"view.left.margin", new Integer(30)},
		{"view.right.margin", new Integer(30)},
		
		{"footer.y.offset", new Integer(20)},
	};
	
	public Object[][] getContents() {
		return contents;
	}
}
