/*
 * Italian-locale resources for the header of the end-actions view: one text for a full book and
 * another for a sample, a bold style, a size two steps away from the current font, a horizontal
 * justification value of 1 and a bottom margin of 8.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class HeaderWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {   
        { "text",                           "Fine. Prima di chiudere vai a…" },
        { "text.sample",                    "Fine di questo campione. Prima di chiudere vai a…" },
        { "font.style",                      new Integer(Font.BOLD) },
        { "steps.away.from.current.font.size", new Integer(2) },
        { "horizontal.justification",         new Integer(1)},
        { "bottom.margin",                   new Integer(8) },
    };
	
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
