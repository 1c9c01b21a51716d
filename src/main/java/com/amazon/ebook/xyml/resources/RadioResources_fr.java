/*
 * Supplies fr-locale button margins through ListResourceBundle: 3 both horizontally and
 * vertically.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class RadioResources_fr extends ListResourceBundle
{

	static final Object[][] CONTENTS = {
		{"button.horizontal.margin", new Integer(3)},
		{"button.vertical.margin", new Integer(3)}
	};

	protected Object[][] getContents()
	{
		return CONTENTS; 
	}
}
