/*
 * Provides the x and y offsets and the default image file name for the right action on the home
 * screen.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class RightActionResources_pt extends ListResourceBundle
{
	static final Object[][] CONTENTS =
	{
		{ "right.action.x.offset", new Integer( -24 ) },
		{ "right.action.y.offset", new Integer( 38 ) },
		{ "right.action.default.image", "Home_RightSmArrow.gif" }
	};

    public Object[][] getContents()
    {
		return CONTENTS;
    }
}
