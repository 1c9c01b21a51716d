/*
 * Builds the resource table for a reading-pane footer: a font, colors, a swipe indicator glyph,
 * message formats for percentages and a next-article line, and spacing and bar sizes. Only the
 * default table holds entries.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingPaneFooterResources_ru extends KindleResourceBundle
{

	public ReadingPaneFooterResources_ru() {

		super();
		// Each spacing value is computed by pixVal from a fractional input, then wrapped as an
		// Integer or Insets. The margin sets only left and right, both from 13.58.
		CONTENTS_DEFAULT = new Object[][] {
			   { "footer.font",          	FontCache.getInstance().getFont("dialog" , Font.PLAIN, 6) },		
         	   { "message.default.string", "" },
			   { "swipe.down.indicator", "\u25B2"},
			   { "message.footer.last.article", new MessageFormat( "{0,number,percent}" )},
         
         /* ValidArgs: percent means value between 0.0 and 1.0;*/
         { "message.footer.percent",  new MessageFormat( "{0,number,percent}" )},
         { "message.footer.article.next", new MessageFormat( "Следующая статья: {0}" )},
         
		 { "color.background",	KindleColor.white },
		 { "color.foreground",	KindleColor.black },

		     { "footer.margin",		new Insets( 0, pixVal(13.58f), 0, pixVal(13.58f) ) },
		     { "text.bar.gap",		new Integer( pixVal(2.04f) )},
		     { "percent.article.gap",	new Integer( pixVal(4.42f) ) },
		     { "bar.edge.radius",		new Integer( pixVal(1.36f) ) },
		     { "bar.edge.thickness",	new Integer( pixVal(.34f) ) },
		     { "bar.border.gap",	new Integer( pixVal(.34f) ) },
		     { "bar.height",		new Integer( pixVal(3.4f) ) },
		};
		// Each resolution-named table is assigned an empty array, so it is non-null but holds no
		// entries.
		CONTENTS_600x800_167 = new Object[][] {
		};

		CONTENTS_758x1024_212 = new Object[][] {
		};

		CONTENTS_1072x1448_300 = new Object[][] {
		};

	}

}
