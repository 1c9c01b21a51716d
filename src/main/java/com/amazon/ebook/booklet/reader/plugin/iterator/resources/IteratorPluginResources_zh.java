/*
 * Supplies two iterator color entries, white for the xor key and black for the plain one, as this
 * bundle's default contents.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_zh extends KindleResourceBundle
{
	public IteratorPluginResources_zh() 
	{
		// Each row pairs a string key with its color value.
		CONTENTS_DEFAULT = new Object [][] 
		{
			{ "iterator.color.xor",        KindleColor.white },
			{ "iterator.color",            KindleColor.black },
		};
	}
}
