/*
 * Italian-locale styling for the recommendations widget: a bold title one step away from the
 * current font size, plain buttons at the current size, and a bullet right padding adjustment of
 * -8.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class RecommendationsWidgetResources_it extends ListResourceBundle {
	
	static final Object[][] contents =
	{
		{ "title.font.style",							new Integer(Font.BOLD) },
		{ "title.steps.away.from.current.font.size",	new Integer(1)},
		{ "button.font.style",							new Integer(Font.PLAIN) },
		{ "button.steps.away.from.current.font.size",	new Integer(0) },
		{ "bullet.right.padding.adjustment",			new Integer(-8) },
    };
	
	@Override
    public Object[][] getContents()
    {
        return contents;
    }
}
