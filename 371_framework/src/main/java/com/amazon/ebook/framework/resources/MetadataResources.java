/*
 * Maps lowercase item-type keys to display labels. A key missing from this list makes getString
 * throw MissingResourceException unless a parent bundle supplies it.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class MetadataResources extends ListResourceBundle
{
	static final Object[][] contents =
		{
		{ "ebook", "EBook" },
		{ "newspaper", "Newspaper" },
		{ "magazine", "Magazine" },
		{ "now_now", "Now Now" },
		{ "feed", "News feed" },
		{ "message", "Message" },
		{ "dictionary", "Dictionary" },
		{ "group", "Group" },
		{ "dynamicapp", "Widget" },
		{ "kcollection", "Collection" },
		{ "audible", "Audible Book" },
		{ "audio", "Audio" } };
		
	protected Object[][] getContents()
	{
		return contents;
	}
}
