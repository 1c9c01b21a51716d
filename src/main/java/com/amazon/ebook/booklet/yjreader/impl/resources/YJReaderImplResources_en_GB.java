package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Supplies the British English font values for the YJ reader, with a default table and a table for
 * each of the 167 and 212 DPI screens.
 */
public class YJReaderImplResources_en_GB extends KindleResourceBundle
{

	public YJReaderImplResources_en_GB()
	{
		// Line spacing values rise in steps of 0.24, from 1.2 to 1.68, in the order the comment
		// below describes.
		CONTENTS_DEFAULT = new Object[][] {	

				// note that the ascending order of values is smaller-to-medium,medium-to-larger,larger-to-largest.
				{ "font.yj.linespacing.values", new float[] { 1.2f , 1.44f, 1.68f } },
				
				// These numbers represent the list of default sizes, in points, for the font
				// size controls.
				
				{ "yjreader.default.font.size.list", new int[] { 7, 8, 9, 11, 13, 16, 25, 37 } }, // The Latin and other non-CJK character sets
		};

		// Holds eight actual sizes, one for each of the eight default sizes, and they are
		// identical at both DPI values.
		CONTENTS_DPI_167 = new Object[][] {
				
			// These numbers represent the list of actual sizes, in points, for the font
			// size controls.
	
			{ "yjreader.font.size.list", new float[] { 9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f, 15.48f, 16.42f } }, // The Latin and other non-CJK character sets	
		};
		
		CONTENTS_DPI_212 = new Object[][] {
				
			// These numbers represent the list of actual sizes, in points, for the font
			// size controls.
			
			{ "yjreader.font.size.list", new float[] { 9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f, 15.48f, 16.42f } }, // The Latin and other non-CJK character sets	
		};
	}
}
