/*
 * Supplies one fr-locale entry, the default font, through ListResourceBundle.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class LineBreakSegmentResources_fr extends ListResourceBundle
{
    /**
     * The font is fetched once, when this class is initialized.
     */
    static final Object[][] CONTENTS = {
            {"default.font", FontProvider.getInstance().getFont(21)},
	};

	protected Object[][] getContents()
	{
		return CONTENTS; 
	}
}
