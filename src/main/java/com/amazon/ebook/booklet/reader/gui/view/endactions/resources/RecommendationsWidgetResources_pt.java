/*
 * Sets font styles and size steps for the recommendations widget: the title is one step away,
 * while the buttons use style 0 and zero steps, so they stay at the current font size. It also
 * sets a bullet right-padding adjustment of -8. All five values are boxed Integers.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class RecommendationsWidgetResources_pt extends ListResourceBundle {

	public Object[][] getContents() 
	{
		return contents;
	}

	static final Object[][] contents = 
         {
              {"title.font.style",                      new Integer(1)},
              {"title.steps.away.from.current.font.size", new Integer(1)},
              {"button.font.style",                      new Integer(0)},
              {"button.steps.away.from.current.font.size", new Integer(0)},
              {"bullet.right.padding.adjustment",        new Integer(-8)}
         };

}
