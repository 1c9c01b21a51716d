/*
 * Holds the en_GB image name and pixel offsets for the left-pointing arrow as key and value pairs.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class LeftActionResources_en_GB extends ListResourceBundle
{
    /**
     * The offsets are Integer objects, so they must be read with getObject; getString would throw
     * a ClassCastException.
     */
    static final Object[][] CONTENTS = new Object[][] {
        // left pointing triangle
        {"left.action.default.image", "Home_LeftSmArrow.gif"},

        // left pointing triangle offset
        {"left.action.x.offset", new Integer(44)},
        
        // up position 38
        {"left.action.y.offset", new Integer(38)},

    };

    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
