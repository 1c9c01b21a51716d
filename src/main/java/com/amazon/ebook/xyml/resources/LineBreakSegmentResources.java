/*
 * Supplies a single bundle entry, the default font, fetched from the font manager once when the
 * class initializes.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.util.ListResourceBundle;

public class LineBreakSegmentResources extends ListResourceBundle
{
    protected Object[][] getContents ()
    {
        return contents;
    }

    static final Object[][] contents =
    { 
        {"default.font", FontManager.getInstance().getFont(21) },    
    };
}
