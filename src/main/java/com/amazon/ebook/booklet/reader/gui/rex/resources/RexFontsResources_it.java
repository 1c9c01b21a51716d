/*
 * Italian-locale font scaling settings: each size step adds 0.15, or 15 percent, and the largest
 * font size value is 86.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class RexFontsResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {
    // Percentage increase of font size for every step
        { "percentage.per.step",      new Double(0.15) },
        { "largest.font.size",        new Integer(86) },
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
