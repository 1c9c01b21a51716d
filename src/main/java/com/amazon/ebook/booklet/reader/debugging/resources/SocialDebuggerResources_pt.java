/*
 * Maps five social-sharing debugger actions, including raising and lowering the share delay, to
 * distinct Character keys for the Portuguese locale.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class SocialDebuggerResources_pt extends ListResourceBundle
{
	private Object[][] contents = 
	{
		{"cycle.states", new Character('c')},
		{"decrease.share.delay", new Character('s')},
		{"increase.share.delay", new Character('a')},
		{"toggle.sharing.enabled", new Character('d')},
		{"end.sharing.operation", new Character('e')},
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
