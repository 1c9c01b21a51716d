/*
 * Maps five position debugger dump actions to distinct Character keys for the Portuguese locale.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class PositionDebuggerResources_pt extends ListResourceBundle
{
	/**
	 * A null key or value here would make the first lookup throw.
	 */
	private Object[][] contents = 
	{				
		{"dump.page.intervals", new Character( 's' )},
		{"dump.erl.and.length", new Character( 'k' )},
		{"dump.cursor.state", new Character( 'c' )},
		{"dump.element.at.cursor", new Character( 'l' )},
		{"dump.table.of.contents.at.cursor", new Character( 'n' )},
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
