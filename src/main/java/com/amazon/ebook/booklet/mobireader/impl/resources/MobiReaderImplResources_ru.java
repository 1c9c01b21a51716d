/*
 * Russian-locale reader settings as key/value rows in inherited tables. The default table has
 * line-spacing steps with their scale factors, a joiner string, a screen dpi and two font-size
 * lists, while three further tables carry only those two lists. In every table the CJK list equals
 * the plain one.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiReaderImplResources_ru extends KindleResourceBundle {
	public MobiReaderImplResources_ru() {
		CONTENTS_DEFAULT = new Object[][] { 
				{ "font.mobi.linespacing.values", new int[] {1, 2, 3, 4, 5, 6, 7} },
				{
						"font.mobi.linespacing.scale.factors",
						new float[] { 1f, 1f, 1f, 1f, 1.4f, 1.49f, 1.6f }}, 
				{ "mobidictionary.joiners","·" }, {"platform.screen.dpi", new Integer(pixVal(72f))},
				{
						"mobireader.default.font.size.list",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43,
								46, 49 } },
				{
						"mobireader.default.font.size.list.cjk",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43,
								46, 49 } } 
		};

		// Unlike the default lists, these use 19 in place of 18, add 28, 39 and 40, and stop at
		// 43, giving 18 sizes instead of 17.
		CONTENTS_600x800_167 = new Object[][] { 
				{
						"mobireader.default.font.size.list",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 19, 21, 25, 27, 28, 32, 37,
								39, 40, 43 } },
				{
						"mobireader.default.font.size.list.cjk",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 19, 21, 25, 27, 28, 32, 37,
								39, 40, 43 } } 
		}; 

		// These lists match the default table's lists entry for entry.
		CONTENTS_758x1024_212 = new Object[][] {
				{
						"mobireader.default.font.size.list",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43,
								46, 49 } },
				{
						"mobireader.default.font.size.list.cjk",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43,
								46, 49 } } 
		}; 

		// Also identical to the default lists.
		CONTENTS_1072x1448_300 = new Object[][] { 
				{
						"mobireader.default.font.size.list",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43,
								46, 49 } },
				{
						"mobireader.default.font.size.list.cjk",
						new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 18, 21, 25, 27, 32, 37, 43,
								46, 49 } } };
	}
}
