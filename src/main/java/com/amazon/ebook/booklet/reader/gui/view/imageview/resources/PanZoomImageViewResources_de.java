package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * GUI resources for the pan and zoom image view.
 * 
 */
public class PanZoomImageViewResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Keys here must match the ones the pan and zoom view asks for. A missing key raises
		// MissingResourceException unless a parent bundle has it.
		return contents;
	}

	/**
	 * colors and sizes
	 */
	static final Object[][] contents =
	{
		{ "color.background", Colors.C },
		{ "color.foreground", Colors.I },
		{ "progress.bar.reserved.spacing", new Integer( 5 ) }
	};

}
