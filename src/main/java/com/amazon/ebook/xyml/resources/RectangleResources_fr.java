/*
 * Supplies fr-locale rectangle settings through ListResourceBundle: rounded-corner arc width and
 * height of 20, plus border and background colors.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class RectangleResources_fr extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
	{"rounded.corner.arc.default.width", new Integer(20)},
	{"rounded.corner.arc.default.height", new Integer(20)},
	{"border.color", Colors.I},
	{"background.color", Colors.C},
    };

    protected Object[][] getContents()
    {
	return CONTENTS; 
    }
}
