/*
 * Supplies the image name and two Integer offsets for the left action; the trailing comma after
 * the last row is legal Java and adds no extra entry.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class LeftActionResources_it extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
           { "left.action.default.image", "Home_LeftSmArrow.gif"},
           { "left.action.x.offset", new Integer(64)},
           { "left.action.y.offset", new Integer(38)},
    };

    public Object[][] getContents() { return CONTENTS; }
}
