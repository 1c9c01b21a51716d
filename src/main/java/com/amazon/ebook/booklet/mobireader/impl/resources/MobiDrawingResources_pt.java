/*
 * Supplies Portuguese-locale drawing settings for the Mobi reader as key/value pairs: font
 * families and sizes, image scale and dpi numbers, and a text Color.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * These are the default brazilian portuguese drawing resources for the Mobi Reader.
 */
public class MobiDrawingResources_pt 
	extends ListResourceBundle
{

    /**
     * Static, so it is built once at class initialization; its numeric values are Integer objects,
     * not int.
     */
    static final Object[][] contents =
    {
		{ "font.factory.default.font.family", "serif" },
		{ "font.factory.below.text.font.leading", new Integer( 5 ) },
		{ "font.factory.default.font.size", new Integer( 19 ) },
		{ "font.factory.monospaced.font.family", "Monospaced" },
		{ "image.extension.max.scale", new Integer(10)},
		{ "image.extension.screen.dpi", new Integer(167) },
		{ "image.extension.default.font.size", new Integer(21)},
		{ "random.pbp_grahics.text.color", Color.BLACK },
};
		
	protected Object[][] getContents()
	{
		return contents;
	}
}
