/*
 * Italian-locale layout values for the reader view: top, left and right margins of 30, a bottom
 * margin of 20 and a footer vertical offset of 20, each boxed as an Integer.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class RexViewResources_it extends ListResourceBundle
{
	static final Object[][] contents =
    { 
        { "view.top.margin",                new Integer( 30 ) },
        { "view.bottom.margin",             new Integer( 20 ) },
        { "view.left.margin",               new Integer( 30 ) },
        { "view.right.margin",              new Integer( 30 ) },
        { "footer.y.offset",            	new Integer( 20 ) },
    };
	
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
