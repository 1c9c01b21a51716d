/*
 * For locale it, replaces only default.symbols; other keys resolve through the parent bundle.
 */
package com.amazon.ebook.framework.resources;

public class KeyboardBaseResources_it extends KeyboardBaseResources
{
	static final Object[][] contents =
	{
		{ "default.symbols", emptyString2 },
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
