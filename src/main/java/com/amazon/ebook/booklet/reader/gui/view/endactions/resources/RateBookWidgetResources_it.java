/*
 * Italian-locale resources for the rate-this-book widget: its title, a minimum spacing of 20
 * between widgets, a bold java.awt.Font style, and a size one step away from the current font
 * size.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class RateBookWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {   
        { "title",                        "Valuta questo libro" },
        { "minimum.widget.spacing",       new Integer(20)},
        { "font.style",                   new Integer(Font.BOLD) },
        { "steps.away.from.current.font.size",        new Integer(1)},
    };
	
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
