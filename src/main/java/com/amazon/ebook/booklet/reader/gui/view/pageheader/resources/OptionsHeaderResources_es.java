/*
 * Supplies the Spanish-locale bundle of layout values for the options header, spacing integers and
 * one background color, which the standard ResourceBundle lookup reads by string key.
 */
package com.amazon.ebook.booklet.reader.gui.view.pageheader.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class OptionsHeaderResources_es extends ListResourceBundle {
	/**
	 * Filled once by the static block when the class loads, so every instance returns this same
	 * array.
	 */
	static private Object[][] contents;

	public OptionsHeaderResources_es() {
	}

	protected Object[][] getContents() {
		return contents;
	}

	static {
		contents = (new Object[][] {
			new Object[] {
				"left.margin.for.first.option", new Integer(40)
			}, 
			new Object[] {
				"button.horizontal.gap", new Integer(23)
			}, 
			new Object[] {
				"left.arrow.x.offset", new Integer(17)
			}, 
			new Object[] {
				"gap.between.rightedge.and.icon", new Integer(24)
			}, 
			new Object[] {
				"gap.between.text.and.image", new Integer(10)
			}, new Object[] {
"color.background", Colors.C
			}, 
			new Object[] {
				"text.button.offset", new Integer(3)
			}
		});
	}
}
