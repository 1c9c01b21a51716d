/*
 * Supplies French prefixes, an ellipsis, a text position, a margin, line spacing, a panel size and
 * a default font for the NowNow display.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that provides access to critical NowNow resources.
 * 
 *
 */
public class NowNowResources_fr  extends ListResourceBundle{
	
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The Dimension is 600 wide and 210 high, and Point takes x then y. The font is fetched from
	 * FontProvider when the class loads.
	 */
	static final Object[][] contents={
		{"prefix",""},{"answer.prefix","A : "},{"ellipses", " …"},
		{"text.position",new Point(70, 30)},
		{"horozontal.margin", new Integer(70)},
		{"line.spacing", new Integer (25)},
		{"now.now.dim", new Dimension(600, 210)},
		{"nownow.default.font", FontProvider.getInstance().getFont(281)},
	};
}
