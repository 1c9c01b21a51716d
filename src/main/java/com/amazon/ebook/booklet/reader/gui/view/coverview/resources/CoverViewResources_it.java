/*
 * Italian-locale bundle with one entry, the cover view's background color, kept in a per-instance
 * table rather than a static one.
 */
package com.amazon.ebook.booklet.reader.gui.view.coverview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CoverViewResources_it extends ListResourceBundle{
	
	private Object[][] contents= 	{
			{ "color.background", Colors.C },
	};

    @Override
    protected Object[][] getContents()
    {
        return contents;
    }
	

}
