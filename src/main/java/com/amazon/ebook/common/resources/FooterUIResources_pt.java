/*
 * Supplies the footer height and tile image names for the Portuguese locale; none of the values
 * are translated text.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class FooterUIResources_pt extends ListResourceBundle {
	private Object[][] contents = new Object[][] {
	        {"footer.height", new Integer(33)},
	        {"footer.tile.asset", "Home_BttmBarTILE.gif"},
	        {"footer.blank.tile.asset", "Blank_BttmBarTILE.gif"}
	};
	protected Object[][] getContents() {
		return contents;
	}
}
