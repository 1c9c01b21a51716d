/*
 * Gives German image-view resources: two colors, a loading message and a font.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * GUI resources for the image view.
 * 
 */
public class ImageViewResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// The font entry is fetched from FontProvider while the class initializes its static
		// table, so it already exists before getContents first returns.
		return contents;
	}

	/**
	 * colors and messages
	 */
	static final Object[][] contents =
	{
		{ "color.background", Colors.C },
		{ "color.foreground", Colors.I },
		{ "gui.image.loading", "Wird gezoomt..." },
		{ "gui.image.font", FontProvider.getInstance().getFontWithAntialias( 789, true ) }
	};

}
