/*
 * Left and right margins and the bounds rectangle for a password content panel in the Spanish
 * locale.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class PasswordContentPanelResources_es extends ListResourceBundle
{
    /**
     * The bounds Rectangle sits at (8,8), is 522 wide and has zero height. It is one mutable
     * object shared by every caller.
     */
    static final Object[][] contents = {
    		{"password.content.panel.margin.left", new Integer(10)},
    		{"password.content.panel.margin.right", new Integer(10)},
    	    {"password.content.panel.bounds", new Rectangle(8,8,522,0)}
    };

	@Override
	public Object[][] getContents()
	{
		return contents;
	}
}
