/*
 * Gives the German footer bar a height of 33 and the file names of its normal and blank tile
 * images.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class FooterUIResources_de extends ListResourceBundle {

    private Object[][] contents = {
        {"footer.height", new Integer(33)},
        {"footer.tile.asset", "Home_BttmBarTILE.gif"},
		{"footer.blank.tile.asset", "Blank_BttmBarTILE.gif"},
    };

    protected Object[][] getContents() {
        return contents;
    }
}
