/*
 * Supplies font-size settings for British English: a default size and size keys, plus per-DPI
 * float tables whose eight entries each match the eight keys in count.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDrawingResources_en_GB extends KindleResourceBundle
{

	public MobiDrawingResources_en_GB()
	{
		// The default 9 is the third of the keys.
		CONTENTS_DEFAULT = new Object[][] { { "mobi.default.font.size", new Integer(9) },
			{ "mobi.font.size.keys", new int[] { 7, 8, 9, 11, 13, 16, 25, 37 } } };
		CONTENTS_DPI_167 = new Object[][] {
			{ "mobi.font.size.mapping.cjk", new float[] { 13F, 14F, 15F, 16F, 17F, 18F, 19F, 20F } },
			{ "mobi.font.size.mapping", new float[] { 13F, 14F, 15F, 16F, 17F, 18F, 19F, 20F } } };
		// These values rise by 0.94 per step, starting at 9.84, while the 167 DPI table rises by 1
		// from 13; the CJK and non-CJK rows are identical.
		CONTENTS_DPI_212 = new Object[][] {
			{ "mobi.font.size.mapping.cjk", new float[] { 9.84F, 10.78F, 11.72F, 12.66F, 13.6F, 14.54F, 15.48F, 16.42F } },
			{ "mobi.font.size.mapping", new float[] { 9.84F, 10.78F, 11.72F, 12.66F, 13.6F, 14.54F, 15.48F, 16.42F } } };
	}
}
