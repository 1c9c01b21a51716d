/*
 * Maps three runtime-test debugger actions to the Character keys f, s and x for the Portuguese
 * locale.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class RuntimeTestDebuggerResources_pt extends ListResourceBundle
{
	private Object[][] contents = 
	{
		{"restart.framework.with.test.booklet", new Character('f')},
		{"cycle.test", new Character('s')},
		{"run.test", new Character('x')},			
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
