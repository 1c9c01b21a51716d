/*
 * Layout values, three text pieces and a font for the NowNow display. The font comes from
 * FontCatalog.createFont rather than getFont and is created once, when the class initializes.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontCatalog;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

public class NowNowResources extends ListResourceBundle
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	static final Object[][] contents = 
	{
	
	{ "prefix", "" },
	{ "answer.prefix", "" },
	{ "ellipses", "" },
	{ "text.position", new Point( 70, 30 ) },
	{ "horozontal.margin", new Integer( 70 ) },
	{ "line.spacing", new Integer( 25 ) },
	{ "now.now.dim", new Dimension( 600, 210 ) },
	{ "nownow.default.font", FontCatalog.getInstance().createFont( 281 ) }
	};
}
