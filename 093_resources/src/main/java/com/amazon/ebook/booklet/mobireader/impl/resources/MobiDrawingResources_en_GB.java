package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * en_GB overrides of the default font size, size keys and per-DPI point mappings; each mapping
 * array has eight entries, one per entry in mobi.font.size.keys.
 */
public class MobiDrawingResources_en_GB extends KindleResourceBundle {

    public MobiDrawingResources_en_GB() {
	CONTENTS_DEFAULT = new Object[][] {
		{ "mobi.default.font.size", new Integer(9) },	// This is the font size that all other sizes "relative" to.
		{ "mobi.font.size.keys", new int[] { 7, 8, 9, 11, 13, 16, 25, 37 } }
	};

	CONTENTS_DPI_167 = new Object[][] {
		{ "mobi.font.size.mapping.cjk",
			new float[]
			   { 8.0f, 10.0f, 12.0f, 14.0f, 16.0f, 18.0f, 20.0f, 22.0f } },
		{ "mobi.font.size.mapping",
			new float[] // This is what you increase/change when changing font sizes OVERALL
			   { 8.0f, 10.0f, 12.0f, 14.0f, 16.0f, 18.0f, 20.0f, 22.0f } } };

	// The 212 DPI points step by 1.41 from 7.02, against steps of 2 from 8 at 167 DPI.
	CONTENTS_DPI_212 = new Object[][] {
		{ "mobi.font.size.mapping.cjk",
			new float[]
			   { 7.02f,  8.43f,  9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f } },
		{ "mobi.font.size.mapping",
			new float[] // This is what you increase/change when changing font sizes OVERALL
			   { 7.02f,  8.43f,  9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f } } };
    }
}
