/*
 * Holds the en_GB position, colour, font, background image and text values for the home footer bar
 * as a ListResourceBundle table read through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class FooterBarResources_en_GB extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

    /**
     * paging.footer.bar.page.format is a ChoiceFormat with a single limit, so it yields the same
     * pattern for every number. Its {0} and {1} still need a MessageFormat pass, where a total of
     * 10 and a page of 3 give Page 3 of 10.
     */
    static final Object[][] contents = {
		{"blank.footer.bar.text", ""},
		{"footer.bar.x", new Integer(0)},
		{"footer.font", FontProvider.getInstance().getFont(275)},
		{"footer.bar.text.x", new Integer(40)},
		{"footer.bar.draw.color", Color.white},
		{"footer.bar.draw.font.color", Color.black},
		{"footer.bar.background.image", "Home_BttmBarTILE.gif"},
		{"footer.bar.text.margin.y", new Integer(12)},
		{"paging.footer.bar.page.format", new ChoiceFormat("1#Page {1} of {0}")},
		{"paging.with.button.footer.bar.button.font.style", new Integer(2)},
		{"totally.blank.footer.bar.x", 	new Integer(0)},
		{"totally.blank.footer.bar.draw.color", Color.white}
    };
    
}
