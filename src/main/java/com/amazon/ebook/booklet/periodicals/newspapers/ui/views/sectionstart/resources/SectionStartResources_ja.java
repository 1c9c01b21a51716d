/*
 * Provides Japanese-locale layout values for the newspaper section-start view, filled into three
 * inherited tables when the constructor runs. CONTENTS_DEFAULT carries grid sizes, colours,
 * gesture names, the footer text pattern and a size ratio, while the two density tables carry
 * pixel sizes and padding. The 212 table repeats every key of the 167 table with values scaled by
 * roughly 1.27, for example 98 to 125, 55 to 70 and 16 to 20.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.text.MessageFormat;

public class SectionStartResources_ja extends KindleResourceBundle {

	/**
	 * The footer pattern branches on argument 0, and the chosen text is then formatted again with
	 * the same arguments. Zero or below gives the single form, so (0, 3, 3, 10) yields 記事 3 / 10.
	 * Any positive value gives the range form, so (1, 3, 4, 10) yields 記事 3 - 4 / 10. Insets take
	 * top, left, bottom, right, so the right-padding insets pad left and bottom by 16, and the
	 * left-padding insets pad bottom and right.
	 */
	public SectionStartResources_ja() {
		/* Sets default content values */
		CONTENTS_DEFAULT = new Object[][] {
				{ "portrait.rows", new Integer(2) }, { "portrait.columns", new Integer(2) }, 
				{ "landscape.rows", new Integer(1) }, { "landscape.columns", new Integer(2) }, 
				{ "footer.articleInfo.text", new MessageFormat("{0,choice,0# 記事 {1,number,integer} / {3,number,integer}|0< 記事 {1,number,integer} - {2,number,integer} / {3,number,integer}}") }, 
				{ "masthead.span.column", new Integer(2) },
				{ "color.background",Color.white }, 
				{ "separator.vertical.color",Color.black }, 
				{ "separator.horizontal.color",Color.black }, 
				{ "event.gesture.flick.east", "east" },
				{ "event.gesture.flick.west", "west" },
				{ "event.gesture.section.next", "north" },
			    { "event.gesture.section.previous", "south" },
				{ "event.gesture.tap", "tap" }, 
				{ "first.widget.size.ratio", new Double(0.5D) },
				{ "landscape.widget.span.row", new Integer(2) }, 
				{ "landscape.widget.span.column", new Integer(1) }, 
				{ "pause.long", ". " }
		};

		
		/* Sets default content values for 167 dpi devices */
		CONTENTS_DPI_167 = new Object[][] {
				{ "masthead.height", new Integer(98) }, 
				{ "masthead.image.height", new Integer(55) }, 
				{ "margin.left", new Integer(31) }, 
				{ "margin.right", new Integer(31) }, 
				{ "footer.height", new Integer(39) }, 
				{ "separator.vertical.thickness", new Integer(1) }, 
				{ "separator.vertical.margin", new Integer(10) }, 
				{ "separator.horizontal.thickness", new Integer(1) }, 
				{ "separator.horizontal.margin", new Integer(10) },
	            { "widget.right.padding.insets", new Insets(0, 16, 16, 0) },
	            { "widget.left.padding.insets", new Insets(0, 0, 16, 16) },
	            {"widget.internal.horizontal.padding", new Integer(16)},
	            {"widget.internal.vertical.padding", new Integer(16)},
		};

		
		/* Sets default content values for 212 dpi devices */
		CONTENTS_DPI_212 = new Object[][] {
				{ "masthead.height", new Integer(125) }, 
				{ "masthead.image.height", new Integer(70) }, 
				{ "margin.left", new Integer(40) }, 
				{ "margin.right", new Integer(40) }, 
				{ "footer.height", new Integer(50) }, 
				{ "separator.vertical.thickness", new Integer(1) }, 
				{ "separator.vertical.margin", new Integer(13) }, 
				{ "separator.horizontal.thickness", new Integer(1) }, 
				{ "separator.horizontal.margin", new Integer(13) },
	            { "widget.right.padding.insets", new Insets(0, 20, 20, 0) },
	            { "widget.left.padding.insets", new Insets(0, 0, 20, 20) },
	            {"widget.internal.horizontal.padding", new Integer(20)},
	            {"widget.internal.vertical.padding", new Integer(20)},
		};
	}

}
