/*
 * Supplies two fr-locale settings through ListResourceBundle: a default right margin of 25 and a
 * default height of 24.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class OverlayResources_fr extends ListResourceBundle
{

    static final Object[][] CONTENTS = {
	{"default.right.margin", new Integer(25)},
	{"default.height", new Integer(24)}
    };

    protected Object[][] getContents()
    {
	return CONTENTS; 
    }
}
