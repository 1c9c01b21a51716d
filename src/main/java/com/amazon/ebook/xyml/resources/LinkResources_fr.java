/*
 * Supplies fr-locale link settings through ListResourceBundle: corner arc sizes, an image file
 * name, underline heights and three colors.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class LinkResources_fr extends ListResourceBundle
{

    static final Object[][] CONTENTS = {
        {"rounded.corner.arc.default.width", new Integer(20)},
        {"rounded.corner.arc.default.height", new Integer(20)},

        {"monkey.bar.image.name", "Home_Pixel_Shadow.gif"},

        {"link.selected.underline.height", new Integer(5)},
        {"link.not.selected.underline.height", new Integer(1)},

        {"border.color", Colors.I},
        {"background.color", Colors.C},
        {"foreground.color", Colors.I},

	};

	protected Object[][] getContents()
	{
		return CONTENTS; 
	}

}
