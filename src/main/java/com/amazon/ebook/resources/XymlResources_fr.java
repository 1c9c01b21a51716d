/*
 * French labels for yes and no buttons, served to ResourceBundle lookup through getContents.
 */
package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

public class XymlResources_fr extends ListResourceBundle {

	
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{ "button.yes.text", "oui" }, { "button.no.text", "non" } 
	};

}
