/*
 * Provides Japanese-locale sizes, fonts and colours for the special section-start widget, filled
 * into three inherited tables by the constructor. CONTENTS_DEFAULT holds portrait and landscape
 * image-to-widget ratios, fonts from the shared FontCache, an image grid height and section title
 * grid positions. The two density tables hold pixel margins and insets. Both carry the same eleven
 * keys, and the 212 values are about 1.27 times the 167 values, such as 31 to 40 and 15 to 19.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

public class SectionStartSpecialWidgetResources_v2_ja extends KindleResourceBundle {

	/**
	 * Landscape ratios differ sharply from portrait ones: a width ratio of 0.48 applied to 500
	 * pixels gives 240, while 0.9 gives 450. At each density only the right margin is non-zero.
	 * Because Insets order is top, left, bottom, right, widget.insets pads the bottom alone, by 16
	 * or 20.
	 */
	public SectionStartSpecialWidgetResources_v2_ja() {
		/* Sets default content values */
		CONTENTS_DEFAULT = new Object[][] {
	            { "image.to.widget.width.ratio", new Double(0.48D) }, 
	            { "image.to.widget.height.ratio", new Double(0.54D) },
	            { "landscape.image.to.widget.width.ratio", new Double(0.9D) }, 
	            { "landscape.image.to.widget.height.ratio", new Double(0.7D) },
	            { "color.background", Color.white }, 
	            { "author.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 8) }, 
	            { "title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9) }, 
	            { "summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) }, 
	            { "credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 5) },
	            { "caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 7) },
				{ "image.grid.height", new Integer(2) },
	            { "image.height.tolerance", new Double(0.3D) },
	            { "section.title.grid.x", new Integer(0) },
	            { "section.title.grid.y", new Integer(0) } 
		}; 

		
		/* Sets default content values for 167 dpi devices */
		CONTENTS_DPI_167 = new Object[][] {
				{ "margin.left", new Integer(0) },
				{ "margin.right", new Integer(31) }, 
				{ "credits.line.height", new Integer(15) },
				{ "article.title.margin.top", new Integer(10) },
	            { "article.title.margin.bottom", new Integer(5) }, 
	            { "article.summary.margin.top", new Integer(0) },
	            { "article.summary.margin.bottom", new Integer(5) },
	            { "article.author.margin.top", new Integer(0) },
	            { "article.author.margin.bottom", new Integer(5) },
	            { "article.image.margin.bottom", new Integer(5) },
	            { "widget.insets", new Insets(0, 0, 16, 0) }
		};
		
		/* Sets default content values for 212 dpi devices */
		CONTENTS_DPI_212 = new Object[][] {
				{ "margin.left", new Integer(0) },
				{ "margin.right", new Integer(40) }, 
				{ "credits.line.height", new Integer(19) },
				{ "article.title.margin.top", new Integer(13) },
	            { "article.title.margin.bottom", new Integer(6) }, 
	            { "article.summary.margin.top", new Integer(0) },
	            { "article.summary.margin.bottom", new Integer(6) },
	            { "article.author.margin.top", new Integer(0) },
	            { "article.author.margin.bottom", new Integer(6) },
	            { "article.image.margin.bottom", new Integer(6) },
	            { "widget.insets", new Insets(0, 0, 20, 0) }
		};
	}

}
