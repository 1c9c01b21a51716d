package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Resources for Fonts.
 */
public class FontUtilResources_fr extends ListResourceBundle
{
    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        // This returns the shared array itself, so a change made through it is seen by every later
        // lookup of this bundle.
        return CONTENTS;
    }

    /**
     * The field is not final, so reassigning it changes what every later lookup returns. Names in
     * the exclusion, other and include lists are lower case, while fonts.default holds a
     * mixed-case name. Each fonts.default.<lang> value must appear in the matching
     * fonts.include.<lang> list, and the display.name keys use these same lower-case names after
     * the prefix.
     */
    private static Object[][] CONTENTS = new Object[][] {
        
		/**
		 * Display names for other language fonts variations.
		 */
		{"display.name.tbmincho", "明朝" }, // NO I18N
		{"display.name.tbgothic", "ゴシック" }, // NO I18N

		{"display.name.song s", "宋体" }, // NO I18N
		{"display.name.song t", "宋體" }, // NO I18N
		{"display.name.mying hei s", "黑体" }, // NO I18N
		{"display.name.mying hei t", "黑體" }, // NO I18N

		{"display.name.hymyeongjo", "명조체" }, // NO I18N
		{"display.name.hygothic", "고딕체" }, // NO I18N
		
		{"display.name.condensed", "Caecilia Condensed" }, // NO I18N
		{"display.name.helvetica neue lt", "Helvetica" }, // NO I18N
		{"display.name.caecilia regular", "Caecilia" }, // NO I18N

		/**
		 * This list includes the fonts that are part of the system configuration.
		 * Fonts in this list will be excluded from the font items list in the UI for font selection. 
		 */
		{ "exclusion.list", new String[] {
			"serif",
			"sans-serif",
			"sansserif",
			"sans",
			"dialog",
			"dialoginput",
			"code2000",
			"kindle symbol",
			"monospaced",
			"monospace",
			"kindleblackboxc",
			"kindle monospacesymbol",
		} },

		/**
		 * Font families for other language regions.
		 */		
		
		{ "fonts.other", new String[] { 
			"tbmincho",
			"tbgothic",
			"hymyeongjo",
			"hygothic",
			"mying hei s",
			"mying hei t",
			"song s",
			"song t",
		} },

		/**
		 * This list includes fonts that are available for all regions, that are not part of the system configuration.
		 */		
		
		{ "fonts.include.default", new String[] { 
			"baskerville",
			"futura",
			"caecilia regular",
			"helvetica neue lt",
			"condensed",
			"palatino",
		} },
		
		/**
		 * This list includes font families that should be added for specific region.
		 * These fonts are included for the provided language code,
		 * in addition to the default fonts library that's set for all languages.
		 */		
		
		{ "fonts.include.ja", new String[] { 
				"tbmincho",
				"tbgothic",
		} },
		{ "fonts.include.zh-Hans", new String[] { 
				"mying hei s",
				"song s",
		} },
		{ "fonts.include.zh-Hant", new String[] { 
				"mying hei t",
				"song t",
		} },
		{ "fonts.include.ko", new String[] { 
				"hymyeongjo",
				"hygothic",
		} },

		/**
		 * This list includes the default font name for a specific region.
		 * These fonts need to be one of the fonts provided for this item as previous list items.
		 */		
		{ "fonts.default.ja", "tbmincho" },
		{ "fonts.default.zh-Hans", "mying hei s" },
		{ "fonts.default.zh-Hant", "mying hei t" },
		{ "fonts.default.ko", "hymyeongjo" },
		{ "fonts.default", "Caecilia Regular" },
		
    };

}
