/*
 * Holds French layout values, colors, a font and the page-count pattern for the paging footer bar,
 * read by key through ResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class FooterBarResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
   
    /**
     * The page format has a single limit, so every number selects "Page {1} sur {0}". Argument 1
     * is shown first, so arguments {10, 3} read Page 3 sur 10.
     */
    static final Object[][] contents = {
      { "blank.footer.bar.text", "" },
      { "footer.bar.x", new Integer(0) },
      { "footer.font", FontProvider.getInstance().getFont(275) }, //footer font
      { "footer.bar.text.x", new Integer(40) },
      { "footer.bar.draw.color", Color.white }, 
      { "footer.bar.draw.font.color", Color.black }, 
      { "footer.bar.background.image", "Home_BttmBarTILE.gif" }, 
      { "footer.bar.text.margin.y", new Integer(12) },
      { "paging.footer.bar.page.format", new ChoiceFormat("1#Page {1} sur {0}") },
      { "paging.with.button.footer.bar.button.font.style", new Integer(2) },
      { "totally.blank.footer.bar.x", new Integer(0) },
      { "totally.blank.footer.bar.draw.color", Color.white }
    };
}
