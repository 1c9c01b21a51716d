/*
 * Keyboard hint strings. The {0} in each hint is a MessageFormat argument, and a literal
 * apostrophe added to these patterns would have to be doubled.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class KeyboardResources extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{ "symbols.open.hint", "Press {0} to begin typing" },
		{ "symbols.close.hint", "Press {0} to close the keyboard" },
		{ "symbols.close.key.label", "Done" }
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
