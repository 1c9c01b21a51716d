package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Recommendations widget properties shared by the By Purchase and By Author widgets.
 */
public class RecommendationsWidgetResources_es extends ListResourceBundle {
	/**
	 * Title uses bold and one step larger; buttons stay plain at the current size.
	 */
	static final Object[][] contents =
	    {
    	{ "title.font.style", new Integer(Font.BOLD) }, //Font.BOLD
    	{"title.steps.away.from.current.font.size", new Integer(1)},
    	{ "button.font.style", new Integer(Font.PLAIN) }, //Font.PLAIN
    	{"button.steps.away.from.current.font.size", new Integer(0)},
    	{"bullet.right.padding.adjustment", new Integer(-8)},
	    };
    
	public Object[][] getContents() { return contents; }
}
