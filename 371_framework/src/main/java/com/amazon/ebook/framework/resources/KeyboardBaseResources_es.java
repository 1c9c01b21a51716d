/*
 * For locale es, replaces only default.symbols; every other key falls back to the base keyboard
 * bundle.
 */
package com.amazon.ebook.framework.resources;

public class KeyboardBaseResources_es extends KeyboardBaseResources
{
	protected Object[][] getContents()
	{
		return contents;
	}
	
	static final Object[][] contents =
	{
		{ "default.symbols", emptyString2 },
	};
}
