package com.amazon.ebook.booklet.htmlreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Supplies the British English layout values for the HTML reader: shared defaults plus per-DPI
 * tables for 167 and 212 DPI screens, each keyed by the same strings so lookups resolve whichever
 * table applies.
 */
public class HTMLReaderImplResources_en_GB extends KindleResourceBundle
{

	/**
	 * Fills the tables in the constructor; the font size arrays in each DPI table hold eight
	 * entries, matching the eight default sizes, so lists are expected to stay the same length.
	 */
	public HTMLReaderImplResources_en_GB()
	{
		// Values here are shared across DPI tables; the overlap ratio is a fraction of 0.2, while
		// the stretched ratio is a percentage, 120 meaning up to 1.2 times.
		CONTENTS_DEFAULT = new Object[][] {	

				// note that the ascending order of values is smaller-to-medium,medium-to-larger,larger-to-largest.
				{ "font.html.linespacing.values", new int[] { 1, 2, 3 } },
				
				// These numbers represent the list of default sizes, in points, for the font
				// size controls.
				
				{ "htmlreader.default.font.size.list", new int[] { 7, 8, 9, 11, 13, 16, 25, 37 } }, // The Latin and other non-CJK character sets
				{ "htmlreader.default.font.size.list.cjk", new int[] { 7, 8, 9, 11, 13, 16, 25, 37 } }, // If languages use CJK character sets
				
				{"html.fixedlayout.region.overlap.ratio", new Double(0.2)}, //overlapped area for contiguous pair which consist of same page but different region
				{"html.fixedlayout.panel.icon.background", KindleColor.white},
				{"html.fixedlayout.panel.icon.foreground", KindleColor.black},
				{"html.fixedlayout.blank.indicator.color", KindleColor.GRAY_08}, //grey_0.8
				{"html.fixedlayout.flash.timer.intial", new Integer(400)},
				{"html.fixedlayout.flash.timer.repeat", new Integer(200)},
				{"html.fixedlayout.flash.indicator.background", KindleColor.white},
				{"html.fixedlayout.flash.indicator.foreground", KindleColor.black},
				//maximum stretched ratio, in percent
				{"html.fixedlayout.max.stretched.ratio", new Integer(120)},
		};

		// The landscape rectangles and points swap the portrait x and y, as in 560,752 becoming
		// 752,560, so any edit to one orientation should be mirrored in the other.
		CONTENTS_DPI_167 = new Object[][] {
				
			// icon display offset calculation for case of Yoshi(167)
			{"html.fixedlayout.panel.icon.bg.border.location.offset", new Integer(1)},
			{"html.fixedlayout.panel.icon.bg.border.dimension.offset", new Integer(3)},
			{"html.fixedlayout.panel.icon.portrait.rectangle", new Rectangle(560, 752, 22, 30)},
			{"html.fixedlayout.panel.icon.landscape.rectangle", new Rectangle(752, 560, 30, 22)},
			{"html.fixedlayout.closebutton.icon.filename", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/iconClose.png"},
			{"html.fixedlayout.closebutton.icon.portrait.point", new Point(487, 75)},
			{"html.fixedlayout.closebutton.icon.landscape.point", new Point(687, 75)},
			{"html.fixedlayout.closebutton.tapzone.portrait.rectangle", new Rectangle (487, 75, 38, 38)},
			{"html.fixedlayout.closebutton.tapzone.landscape.rectangle", new Rectangle (687, 75, 38, 38)},

			//blank indicator positions	
			{"html.fixedlayout.blank.indicator.portrait.center.point", new Point(300, 785)},
			{"html.fixedlayout.blank.indicator.landscape.center.point", new Point(400, 585)},
			{"html.fixedlayout.blank.indicator.landscape.leftpage.center.point", new Point(200, 585)},
			{"html.fixedlayout.blank.indicator.landscape.rightpage.center.point", new Point(600, 585)},
			{"html.fixedlayout.blank.indicator.width", new Integer(8)},
			{"html.fixedlayout.blank.indicator.xoffset", new Integer(38)},
			
			//position of on/off indicator
			{"html.fixedlayout.flash.indicator.portrait.point", new Point(488, 688)},
			{"html.fixedlayout.flash.indicator.landscape.point", new Point(688, 488)},
			{"html.fixedlayout.flash.indicator.width", new Integer(15)},
			{"html.fixedlayout.flash.indicator.border", new Integer(1)},
			
			// These numbers represent the list of actual sizes, in points, for the font
			// size controls.
	
			{ "htmlreader.font.size.list", new float[] { 9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f,
						15.48f, 16.42f } }, // The Latin and other non-CJK character sets	
			{ "htmlreader.font.size.list.cjk", new float[] { 9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f,
						15.48f, 16.42f } }, // If languages use CJK character sets	
		};
		
		// Each size here is the 167 DPI value scaled by about 212/167, for example icon width 22
		// becomes 30 and tap zone 38 becomes 50, so keep the two tables in proportion when
		// changing either.
		CONTENTS_DPI_212 = new Object[][] {
				
			// icon display offset calculation for case of Yoshime3(212)	
			{"html.fixedlayout.panel.icon.bg.border.location.offset", new Integer(1)},
			{"html.fixedlayout.panel.icon.bg.border.dimension.offset", new Integer(3)},
			{"html.fixedlayout.panel.icon.portrait.rectangle", new Rectangle(704, 960, 30, 40)},
			{"html.fixedlayout.panel.icon.landscape.rectangle", new Rectangle(960, 704, 40, 30)},
			{"html.fixedlayout.closebutton.icon.filename", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/iconClose.png"},
			{"html.fixedlayout.closebutton.icon.portrait.point", new Point(608, 100)},
			{"html.fixedlayout.closebutton.icon.landscape.point", new Point(874, 100)},
			{"html.fixedlayout.closebutton.tapzone.portrait.rectangle", new Rectangle (608, 100, 50, 50)},
			{"html.fixedlayout.closebutton.tapzone.landscape.rectangle", new Rectangle (874, 100, 50, 50)},

			//blank indicator positions
			{"html.fixedlayout.blank.indicator.portrait.center.point", new Point(379, 1004)},
			{"html.fixedlayout.blank.indicator.landscape.center.point", new Point(512, 738)},
			{"html.fixedlayout.blank.indicator.landscape.leftpage.center.point", new Point(256, 738)},
			{"html.fixedlayout.blank.indicator.landscape.rightpage.center.point", new Point(768, 738)},
			{"html.fixedlayout.blank.indicator.width", new Integer(10)},
			{"html.fixedlayout.blank.indicator.xoffset", new Integer(50)},
			
			//position of on/off indicator
			{"html.fixedlayout.flash.indicator.portrait.point", new Point(608, 874)},
			{"html.fixedlayout.flash.indicator.landscape.point", new Point(874, 608)},
			{"html.fixedlayout.flash.indicator.width", new Integer(20)},
			{"html.fixedlayout.flash.indicator.border", new Integer(1)},
			
			// These numbers represent the list of actual sizes, in points, for the font
			// size controls.
			
			{ "htmlreader.font.size.list", new float[] { 9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f,
						15.48f, 16.42f } }, // The Latin and other non-CJK character sets	
			{ "htmlreader.font.size.list.cjk", new float[] { 9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f,
						15.48f, 16.42f } }, // If languages use CJK character sets	
		};
	}
}
