/*
 * Provides Japanese-locale fonts, colours and pixel spacing for the regular section-start article
 * widget, filled into three inherited tables when the constructor runs. The default table has a
 * single pair of image-to-widget ratios and no landscape entries. The two density tables list the
 * same ten keys.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

public class SectionStartWidgetResources_v2_ja extends KindleResourceBundle
{

	public SectionStartWidgetResources_v2_ja()
	{
		// Fonts are looked up in the shared FontCache each time a bundle is built. A width ratio
		// of 0.95 applied to a 400-pixel width gives 380.
		CONTENTS_DEFAULT = new Object[][] { 
		        { "image.to.widget.width.ratio", new Double(0.95D) }, 
		        { "image.to.widget.height.ratio", new Double(0.54D) }, 
		        { "color.background", Color.white }, 
		        { "author.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 8) }, 
		        { "title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9) }, 
		        { "summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) }, 
		        { "credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 5) }, 
		        { "caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 7) }, 
		        { "image.height.tolerance", new Double(0.3D) }, 
		        { "section.title.grid.x", new Integer(0) }, 
		        { "section.title.grid.y", new Integer(0) } 
		    };

		// Both horizontal margins are zero at this density, unlike the special widget's 31-pixel
		// right margin.
		CONTENTS_DPI_167 = new Object[][] { 
		        { "margin.left", new Integer(0) }, 
		        { "margin.right", new Integer(0) }, 
		        { "article.title.margin.top", new Integer(10) }, 
		        { "article.title.margin.bottom", new Integer(5) }, 
		        { "article.summary.margin.top", new Integer(0) }, 
		        { "article.summary.margin.bottom", new Integer(5) }, 
		        { "article.author.margin.top", new Integer(0) }, 
		        { "article.author.margin.bottom", new Integer(5) }, 
		        { "article.image.margin.bottom", new Integer(5) }, 
		        { "credits.line.height", new Integer(15) } 
		    };
		
		// Values are the 167 ones scaled by about 1.27 and rounded, for example 10 to 13, 5 to 6
		// and 15 to 19.
		CONTENTS_DPI_212 = new Object[][] { 
	            { "margin.left", new Integer(0) }, 
	            { "margin.right", new Integer(0) }, 
	            { "article.title.margin.top", new Integer(13) }, 
	            { "article.title.margin.bottom", new Integer(6) }, 
	            { "article.summary.margin.top", new Integer(0) }, 
	            { "article.summary.margin.bottom", new Integer(6) }, 
	            { "article.author.margin.top", new Integer(0) }, 
	            { "article.author.margin.bottom", new Integer(6) }, 
	            { "article.image.margin.bottom", new Integer(6) }, 
	            { "credits.line.height", new Integer(19) } 
	        };
	}

}
