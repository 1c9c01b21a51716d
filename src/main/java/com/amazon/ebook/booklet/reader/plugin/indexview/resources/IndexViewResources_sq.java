package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Index view resources for the "sq" locale: labels, column counts, column bounds and keyboard
 * sizes.
 */
public class IndexViewResources_sq extends KindleResourceBundle
{
	/**
	 * Tables are filled in the constructor because pixVal and FontCache calls need the instance.
	 */
	public IndexViewResources_sq() {

// The column counts (2, 3, 4) are paired with the low and high bounds in this table; changing one
// set alone shifts which count applies. The keyboard "down" size has zero height while keeping the
// same width as "up", so switching states only changes the vertical space.
CONTENTS_DEFAULT = new Object[][] {
		// menu text for the index view menu item
        { "index.view.menu.text", "63588「Gò tó Ìndèx」" },
        
        // search labels for the index view
        { "index.view.search.label", "44187「Séàrch Dìctíônáry」" },
        { "index.view.search.domainLabel", "11627「Índêx Îtëms」" },
        
        // number of columns in index view and font
        { "index.view.columns.less", new Integer(2) },
        { "index.view.columns.normal", new Integer(3) },
        { "index.view.columns.more", new Integer(4) },
        { "index.view.default.font", FontCache.getInstance().getFont( "03567「dîâlõg」", Font.PLAIN, 9 ) },
        
        // bounds for index view columns
        { "index.view.bound.low", new Integer( pixVal( 305.66f  ) ) },
        { "index.view.bound.high", new Integer( pixVal( 421.13f  ) ) },
        
        // row height and gap for index view columns
        { "index.view.row.height", new Integer( pixVal( 20.38f  ) ) },
        { "index.view.gap", new Integer( pixVal( 4.42f  ) ) },
        
        // size for the keyboard in index view, down and up
        { "index.view.keyboard.down", new Dimension( pixVal( 258.11f  ), 0 ) },
        { "index.view.keyboard.up", new Dimension( pixVal( 258.11f  ), pixVal( 135.85f  ) ) },
        
        // index view related margins
        { "index.view.margin.top", new Integer( pixVal( 13.58f  ) ) },
        { "index.view.margin.bottom", new Integer( pixVal( 13.58f  ) ) },
        { "index.view.margin.left", new Integer( pixVal( 13.58f  ) ) },
        { "index.view.margin.right", new Integer( pixVal( 13.58f  ) ) }
};

// No overrides; pixVal already scales the default sizes for this screen.
CONTENTS_600x800_167 = new Object[][] {
     };

// Left empty so this resolution uses the default entries.
CONTENTS_758x1024_212 = new Object[][] {
     };

// Left empty; the scaled defaults cover this resolution as well.
CONTENTS_1072x1448_300 = new Object[][] {
     };
}
}
