/*
 * Pairs the star widget's foreground and background Colors constants with a Double of 0.90, a
 * height given as a fraction of the font height, so a font height of 20 gives 18.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class StarWidgetResources_pt extends ListResourceBundle {

	public Object[][] getContents() 
	{
		return contents;
	}
	static final Object[][] contents = 
     {
          {"star.widget.color", Colors.I},
          {"star.widget.background.color", Colors.C},
          {"star.widget.height.percent.of.font.height", new Double(0.90)}
     };
}
