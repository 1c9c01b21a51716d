/*
 * Supplies French-locale layout numbers for a home-screen item row: height, margins, gaps, text
 * baseline, a width percentage, and the positions of the icon and progress bar.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Point;
import java.util.ListResourceBundle;

public class HomeItemWidgetResources_fr extends ListResourceBundle {
	/**
	 * The progress bar's x position of 70 is the same value as text.begin.margin.
	 */
	static final Object[][] contents={
			{"widget.height",new Integer(64)},
			{"icon.and.text.baseline.offset",new Integer(9)},
			{"icon.and.text.horizontal.gap",new Integer(10)},
			{"text.begin.margin",new Integer(70)},
			{"text.end.margin",new Integer(40)},
			{"text1.width.percent",new Integer(65)},
			{"auto.purge.icon.pos",new Point(19,19)},
			{"progress.bar.pos",new Point(70,40)},
			{"text.baseline",new Integer(33)},
			{"text1.and.text2.horizontal.gap",new Integer(30)},
	};

	protected Object[][] getContents() {
			return contents;
	}

}
