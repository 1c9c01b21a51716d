/*
 * Gives the left action its arrow image file name and its x and y offsets for the Portuguese
 * locale; it holds no translated text.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class LeftActionResources_pt extends ListResourceBundle {

    static final Object[][] CONTENTS = {
        {"left.action.default.image", "Home_LeftSmArrow.gif"},
        {"left.action.x.offset", new Integer(44)},
	{"left.action.y.offset", new Integer(38)},
    };
    public Object[][] getContents() { return CONTENTS; }
}
