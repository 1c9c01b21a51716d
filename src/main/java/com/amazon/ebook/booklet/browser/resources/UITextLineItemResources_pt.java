/*
 * Supplies margins, baselines, fonts and the untitled placeholder text for single text-line list
 * items in Portuguese, built once when the class loads.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class UITextLineItemResources_pt extends ListResourceBundle
{
	/**
	 * Descriptions below the cursor sit on baseline 61, which is 29 below the title baseline of
	 * 32.
	 */
	final static Object[][] contents = {
		{"margin.left", new Integer(60)},
		{"margin.right", new Integer(40)},
		{"title.baseline", new Integer(32)},
		{"below.cursor.desc.baseline", new Integer(61)},
		{"below.cursor.desc.margin.left", new Integer(0)},
		{"title.font", FontProvider.getInstance().getFont(279)},
		{"description.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},
		{"no.title.replacement", "Sem título"},
		{"cursor.height", new Integer(5)},
	};

	public Object[][] getContents() 
	{
		return contents;
	}
}
