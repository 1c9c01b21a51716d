/*
 * Provides geometry, a font, and text and cursor colors for the selectable header bar states,
 * looked up by key through ResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Color;
import java.util.ListResourceBundle;

public class HeaderBarStateResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
   
    /**
     * Several values are java.awt.Color or Integer objects, so callers fetch them with getObject
     * and cast. The arrow offsets and image names repeat the header bar bundle's entries under the
     * same keys, and each bundle answers them on its own, so change both to keep them aligned.
     */
    static final Object[][] contents = {
    		
    	{ "header.bar.state.min.x.default", new Integer(-1) },
    	{ "header.bar.state.max.x.default", new Integer(-1) },
    	{ "header.bar.state.x.offset.default", new Integer(0) },
    	
        { "header.bar.font", FontProvider.getInstance().getFont(275) }, 
        { "header.bar.text.offset", new Integer(25) },
        { "header.bar.left.margin", new Integer(40) },
        { "header.bar.right.margin", new Integer(40) },
        { "header.bar.cursor.offset", new Integer(6) },
        { "header.bar.cursor.height", new Integer(5) },
        { "header.bar.arrow.x.offset", new Integer(24) },
        { "header.bar.arrow.y.offset", new Integer(14) },
        { "header.bar.sel.margin", new Integer(23) },
        { "header.bar.left.arrow", "Home_LeftSmArrow.gif" }, 
        { "header.bar.right.arrow", "Home_RightSmArrow.gif" }, 
        { "header.bar.enabled.text.color", Colors.f }, 
        { "header.bar.disabled.text.color", Colors.l }, 
        { "header.bar.text.draw.color", Color.black }, 
        { "header.bar.cursor.draw.color", Color.black }, 
        { "header.bar.erase.cursor.draw.color", Color.white }, 
      
    };
}
