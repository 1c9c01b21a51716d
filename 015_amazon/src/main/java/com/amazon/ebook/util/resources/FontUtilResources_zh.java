/*
 * Maps font identifiers to display names and lists groups of font identifiers, served as a
 * Chinese-locale ListResourceBundle. Single names are stored as string values and lists as String
 * arrays.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class FontUtilResources_zh extends ListResourceBundle {
	
	/**
	 * Keys may contain spaces, as in the display.name entries, because lookups match the whole
	 * string. Every display.name suffix appears in fonts.other or fonts.include.default, but three
	 * identifiers in the default include list have no display name here. The trailing comma in the
	 * default include array is legal Java.
	 */
	private static Object[][] CONTENTS = {
		{"display.name.tbmincho",           "明朝"},
		{"display.name.tbgothic",           "ゴシック"},
		{"display.name.song s", "宋体"},
		{"display.name.song t", "宋體"},
		{"display.name.mying hei s", "黑体"},
		{"display.name.mying hei t", "黑體"},
		{"display.name.hymyeongjo", "명조체"},
		{"display.name.hygothic", "고딕체"},
		{"display.name.condensed",          "Caecilia Condensed"},
		{"display.name.helvetica neue lt",  "Helvetica"},
		{"display.name.caecilia regular","Caecilia"},
		{"exclusion.list", new String[]{
				"serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000", "kindle symbol",		    
				"monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol"
		}},
		
		 {"fonts.other", new String[]{"tbmincho", "tbgothic", "hymyeongjo", "hygothic", "mying hei s", "mying hei t","song s", "song t"}},
		 
		 {"fonts.include.default", new String[]{
			 "baskerville", "futura", 
			 "caecilia regular", 
			 "helvetica neue lt", 
			 "condensed" ,
			 "palatino",
		 }}, 
		 {"fonts.include.ja", new String[]{"tbmincho", "tbgothic"} },
		 {"fonts.include.zh-Hans", new String[]  {"mying hei s","song s"} },
		 {"fonts.include.zh-Hant", new String[]  {"mying hei t","song t"} },
		 {"fonts.include.ko", new String[]{"hymyeongjo", "hygothic"} },
		 
		 {"fonts.default.ja",  "tbmincho"},
		 {"fonts.default.zh-Hans", "mying hei s" }, 
		 {"fonts.default.zh-Hant", "mying hei t"}, 
		 {"fonts.default.ko", "hymyeongjo" },      
			{"fonts.default", "Caecilia Regular" },      
	};

	protected Object[][] getContents() {
		return CONTENTS;
	}
	
};
