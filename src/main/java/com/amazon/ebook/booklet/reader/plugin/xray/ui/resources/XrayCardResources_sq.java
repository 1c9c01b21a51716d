/*
 * Builds the X-Ray card's resource tables of display text, fonts, borders, insets, margins and
 * paddings as key/value rows for a KindleResourceBundle. The constructor fills two tables. The
 * default one holds every key. The 1264x1680_300 one repeats only three font keys, with point
 * sizes one step larger. Most pixel sizes come from pixVal calls, while the two side paddings and
 * the bottom whitespace are stored as Float fractions.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Declares no fields of its own; its content lives in the inherited CONTENTS_DEFAULT and
 * CONTENTS_1264x1680_300, which the constructor assigns.
 */
public class XrayCardResources_sq extends KindleResourceBundle {

	/**
	 * Every value is built eagerly here, so each construction makes eight
	 * FontCache.getInstance().getFont calls (five for the default table, three for the other) and
	 * creates new Border and Insets objects from pixVal results.
	 */
	public XrayCardResources_sq()
	{
		// Each row is a {key, value} pair whose value may be a String, Integer, Float, Font,
		// Border or Insets, so a reader must cast according to the key. The paddings are ratios,
		// not pixels: 30/1536 is about 0.0195 and 13/1024 about 0.0127. In link.underline.border
		// the first argument is the outer border, so the 1.7 empty margin surrounds the 0.34 black
		// bottom line. link.license.border gives its left edge zero padding.
		CONTENTS_DEFAULT =  (new Object[][] {
		 
	       		{ "xraycard.name"                               ,  "49569\u300cX-R\u00e0y\u300d"                                    },
	       		{ "xraycard.priority"                           ,  new Integer(25)                                                                                                                                                                                    },
	          { "xraycard.nodef", "57027\u300cN\u00f2 X-R\u00e1y F\u00f3\u00f9nd\u300d" },
	       		{ "xraycard.fulllaunch.open"                    ,  "41942\u300c\u00d2p\u00e8n X-R\u00e2y\u300d"                                        },
	       		{ "xraycard.linkbar.wikipedia.open.displaytext" ,  "55932\u300cF\u00fall W\u00eck\u00edp\u00e9d\u00ee\u00e3 \u00c0rt\u00efcl\u00ea\u2014\u300d"             },
	          { "xraycard.linkbar.cc.license.text", "11212\u300cS\u00fbbj\u00ebct t\u00f4 \u00e4 Cr\u00e8\u00e5t\u00ecv\u00e9 C\u00f5mm\u00f6ns L\u00edc\u00eans\u00eb\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
	       		{ "xraycard.linkbar.cc.license.url"             ,  "http://creativecommons.org/licenses/by-sa/3.0/"                                                                                                                                                   },
	          { "xraycard.linkbar.shelfari.open.displaytext",  "36973\u300cM\u00f8r\u00e8 \u00f2n Sh\u00e9lf\u00e0r\u00ee\u300d" },
	          { "xraycard.open.text",  				"48467\u300c\u00d3p\u00ean X-R\u00e1y \u25b6\u300d" 			},
	          { "xraycard.open.font", FontCache.getInstance().getFont("38060\u300cd\u00ef\u00e2l\u00f3g\u300d",  Font.BOLD,    7)},
	          { "xraycard.link.font", FontCache.getInstance().getFont("09564\u300cd\u00ec\u00e3l\u00f4g\u300d",  Font.PLAIN,    6)},
	          { "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)},
	          { "xraycard.open.button.padding.left",				new Float(30.00f / 1536f) },
	          { "xraycard.open.button.padding.right",				new Float(30.00f / 1536f) },
	          { "xraycard.open.button.padding.whitespace.bottom",	new Float(13.00f / 1024f) },
	          { "xraycard.open.button.border",			BorderFactory.createEmptyBorder (pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) },
              
	          { "xraycard.margin.small", 					new Integer(pixVal(3.40f)) },
	          {"xraycard.margin.medium", 					new Integer(pixVal(16.80f))  },
	          { "xraycard.margin.large", 					new Integer(pixVal(10.19f))  },
	          { "xraycard.scrolling.repeated.height",		new Integer(pixVal(15.00f)) },
	          {"select.insets",				new Insets(pixVal(8.49f),pixVal(8.49f),pixVal(8.49f),pixVal(8.49f))},
	          { "xraycard.excerpt.lquote",  "\u201c" },
	          { "xraycard.excerpt.rquote",  "\u201d" },
	          {"xraycard.excerpt.fontfamily", "Serif" },
	          { "xraycard.excerpt.font",              FontCache.getInstance().getFont("48899\u300cd\u00ed\u00e4l\u00f5g\u300d", Font.PLAIN,    8)},
	          { "xraycard.excerpt.font.bold",         FontCache.getInstance().getFont("53632\u300cd\u00ee\u00e5l\u00f6g\u300d", Font.BOLD,    8)},
	          { "creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"},
	          { "link.license.border",	BorderFactory.createEmptyBorder (pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f)) },
	          { "link.bar.border",	BorderFactory.createEmptyBorder () },
	          
	          { "link.source.title", "48795\u300cS\u00f8\u00fbrc\u00eb: \u300d"},
	          { "link.source.border",	BorderFactory.createEmptyBorder (pixVal(1.7f), 0, pixVal(2.04f), 0) },
	          { "link.font", FontCache.getInstance().getFont("09544\u300cd\u00ef\u00e0l\u00f2g\u300d",  Font.PLAIN,    6)},
	          { "link.underline.border", BorderFactory.createCompoundBorder(
	        		  BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))
	        		, BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)
	        		) },
	          
               } );
    
	    // Lists only the excerpt, bold excerpt and open-button fonts, at sizes 9, 9 and 8 against
	    // the default table's 8, 8 and 7. Every other key appears only in the default table.
	    CONTENTS_1264x1680_300 = (new Object[][] {
   	    	{ "xraycard.excerpt.font",      FontCache.getInstance().getFont("48899\u300cd\u00ec\u00e1l\u00f3g\u300d", Font.PLAIN, 9)},
   	    	{ "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("53632\u300cd\u00ed\u00e2l\u00f4g\u300d", Font.BOLD, 9)},
   	    	{ "xraycard.open.font",  				FontCache.getInstance().getFont("38060\u300cd\u00ee\u00e3l\u00f5g\u300d",  Font.BOLD,    8)},

	    });
    }
    
    
   
}
