/*
 * Binds the single line-state dump action to the Character d for the Portuguese locale.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class HighlightModelDebuggerResources_pt extends ListResourceBundle
{
	private Object[][] contents = 
	{
		{"dump.line.state", new Character('d')},
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
