/*
 * Holds the en_GB image name and pixel offsets for the right-pointing arrow. Its x offset of -24
 * is negative, while its y offset of 38 matches the left arrow's.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class RightActionResources_en_GB extends ListResourceBundle
{
    static final Object[][] CONTENTS = new Object[][] {
        // right pointing triangle offset
        {"right.action.x.offset", new Integer(-24)},
        {"right.action.y.offset", new Integer(38)},

        // right pointing triangle
        {"right.action.default.image", "Home_RightSmArrow.gif"},
    };

    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
