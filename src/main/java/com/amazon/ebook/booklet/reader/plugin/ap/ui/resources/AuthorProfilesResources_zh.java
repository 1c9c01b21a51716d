/*
 * Supplies the Chinese-language entries for the author profile dialog and its menu action. These
 * entries are display strings, templates with a {0} placeholder, rectangles and dimensions for
 * portrait and landscape layouts, padding integers, arrow glyphs and fonts. Each entry is a
 * two-element Object array pairing a string key with its value.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * The four CONTENTS tables assigned in the constructor are not declared here, so they come from
 * KindleResourceBundle.
 */
public class AuthorProfilesResources_zh extends KindleResourceBundle {
	
    public AuthorProfilesResources_zh() {
	// The three screen-size tables are set to empty arrays, so this bundle gives no entries
	// specific to those resolutions and every entry lives in CONTENTS_DEFAULT.
	CONTENTS_600x800_167 = new Object[0][];
	
	CONTENTS_758x1024_212 = new Object[0][];
	
	CONTENTS_1072x1448_300 = new Object[0][];
		
	// All geometry is written as float values passed through pixVal, and the fonts are fetched
	// from FontCache each time this constructor runs. The {0} in the title and header strings is
	// left for the caller to fill in.
	CONTENTS_DEFAULT = new Object[][] {
		// --------------------------------DIALOG------------------------------------
        {"dialog.bounds.portrait", 	    new Rectangle(0, 0, pixVal(216f), pixVal(319f))},	
        {"dialog.bounds.landscape", 	new Rectangle(0, 0, pixVal(328f), pixVal(216f))},
        {"dialog.content.nosidecar",    "无可用信息"},
       	{"dialog.title.multiauthor", 	"关于作者"},
       	{"dialog.title.singleauthor", 	"关于{0}"},
       	{"dialog.title.defaultTitle", 	"关于作者"},   
       	{"dialog.image.single", 		new Dimension(pixVal(61f), pixVal(5000f))},    	
       	{"dialog.header.kindlebooksbyauthor", 	"{0}所著 Kindle 电子书"},
       	{"dialog.header.otherbooksbyauthor", 	"{0}所著其他图书"},
       	{"dialog.component.padding", 	new Integer(pixVal(8f))},
       	{"dialog.sidetext.padding", 	new Integer(pixVal(7.67f))},
       	{"dialog.icon.clickablecomponent.LTR","▶"},			//U+25B6 BLACK RIGHT-POINTING TRIANGLE
       	{"dialog.icon.clickablecomponent.RTL","◀"}, 		//U+25C0 BLACK LEFT-POINTING TRIANGLE		
       	{"dialog.content.bookrow.portrait", new Dimension(pixVal(208f), pixVal(36f))},
       	{"dialog.content.bookrow.landscape", new Dimension(pixVal(320f), pixVal(36f))},
       	{"dialog.icon.expand", 	"▼"}, //U+25BC BLACK DOWN-POINTING TRIANGLE
       	{"dialog.icon.collapse","▲"}, //U+25B2 BLACK UP-POINTING TRIANGLE
       	{"dialog.maxbio.portrait", new Dimension(pixVal(187f), pixVal(130f))},   
       	{"dialog.maxbio.landscape",new Dimension(pixVal(303f), pixVal(75f))},   
       	{"dialog.maxbio.multi.portrait", new Dimension(pixVal(187f), pixVal(110f))},   
       	{"dialog.maxbio.multi.landscape",new Dimension(pixVal(303f), pixVal(75f))},  
       	{"dialog.separator.thickness", new Integer(pixVal(1f))},
       	//----------------------------------MENU-------------------------------------
       	{"menu.action.title", 	"关于作者"},
       	{"menu.action.title.multi", 	"关于作者"},
       	//---------------------------------FONTS-------------------------------------
       	{"biography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
       	{"bibliography.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
       	{"author.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)}
	};
    }
}
