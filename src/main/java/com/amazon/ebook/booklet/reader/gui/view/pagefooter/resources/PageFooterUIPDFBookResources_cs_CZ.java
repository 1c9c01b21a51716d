/*
 * Gives the Czech PDF footer its choice limits, location and page patterns, a last-location
 * pattern and a foreground colour.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * This file defines the footer formats for PDF books.
 * 
 */

public class PageFooterUIPDFBookResources_cs_CZ extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The limits are 0, 1 and 2, lower than the book footer's 0, 2 and 4, while each pattern array
     * keeps three entries with an empty first one; footer.last_location wraps its only argument,
     * {0}, in parentheses.
     */
    static final Object[][] contents = {
            { "footer.choice.limits", new double[] { 0, 1, 2 } },
            {
                    "footer.choice.formats.location",
                    new String[] { "",
                            "Pozice {1}",
                    "Pozice {1}" }, },
            {
                    "footer.choice.formats.page",
                    new String[] { "",
                            "Strana {1}", "Strany {1}-{2}" } },
            { "footer.last_location", "({0})" },
            { "color.foreground", Colors.f}
            };
    
}
