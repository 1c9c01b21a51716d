/*
 * Supplies Spanish-locale checkbox widget settings, which are three color entries for the box, the
 * check mark and its cleared state, plus a two-space indentation string.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CheckboxWidgetResources_es extends ListResourceBundle
{
	static final Object[][] contents = {
		{"checkbox.widget.box.color", Colors.L},
		{"checkbox.widget.check.color", Colors.f},
		{"checkbox.widget.check.clear.color", Colors.K},
		
		{"widget.indentation", "  "}
	};

	protected Object[][] getContents() {
		return contents;
	}
}
