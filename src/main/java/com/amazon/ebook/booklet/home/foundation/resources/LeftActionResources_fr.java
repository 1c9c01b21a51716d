/*
 * Gives the French left-action arrow its image file name and its x and y offsets, 54 and 38, as
 * Integer values read through getObject.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class LeftActionResources_fr extends ListResourceBundle {
    static final Object[][] contents = new Object[][] {
            { "left.action.default.image", "Home_LeftSmArrow.gif" }, { "left.action.x.offset", new Integer(54) },
            { "left.action.y.offset", new Integer(38) },
        };

    public Object[][] getContents() {
        return contents;
    }
}
