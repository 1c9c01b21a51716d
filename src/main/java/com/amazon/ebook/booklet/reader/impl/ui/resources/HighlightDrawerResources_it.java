/*
 * Supplies the Italian values for a highlight drawer: highlight and text colors, a font family,
 * style and size list, two message formats for reader counts, and spacing and size values each
 * built through pixVal. Only the default table gets entries; the three per-resolution tables are
 * left empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

public class HighlightDrawerResources_it extends KindleResourceBundle
{
	/**
	 * The num.others.format pattern prints argument 1 first, then a count phrase picked from
	 * argument 0 by its plural branches: 0 gives nessun altro, 1 gives 1 altro, and 4 gives 4
	 * altri, so a caller must pass the count as argument 0.
	 */
	public HighlightDrawerResources_it()
	{

		 //**** default contents ****//
		 CONTENTS_DEFAULT = new Object[][] { 
				  { "highlight.color",           KindleColor.darkGray },
				  { "font.family",              "dialog"},
				  { "font.style",                new Integer(Font.PLAIN) },
				  { "font.sizes",                new int[]{5,5,5,5,6,6,7,7,7,10,10,10,11,13}},
				  { "num.highlighters.format",   new MessageFormat("{0} lettori") },
				  { "num.others.format",         new MessageFormat("{1}, {0,plural,=0 {nessun altro} one {1 altro} other {{0,number,integer} altri}}") },
				  { "text.color",                KindleColor.darkGray },
				  
				  
				  { "highlight.vertical.padding",        new Integer(pixVal(1.02f)) },
				  { "highlight.height",                  new Integer(pixVal(0.34f)) },
				  { "highlight.dash.width",              new Integer(pixVal(1.36f)) },
				  { "highlight.space.width",             new Integer(pixVal(1.36f)) },
				  { "highlight.bounds.padding",          new Integer(pixVal(2.40f)) },
				  { "text.padding",                      new Integer(pixVal(1.02f)) },
				  { "right.margin", new Integer(pixVal(13.58f)) }
		  };
		 
		CONTENTS_600x800_167 = new Object[][] {   };   
		CONTENTS_758x1024_212 = new Object[][] {     }; 
		CONTENTS_1072x1448_300 = new Object[][] {  }; 
	}
   }
