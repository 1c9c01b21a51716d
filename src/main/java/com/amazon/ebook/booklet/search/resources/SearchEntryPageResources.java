/*
 * Layout, font and label resources for the search entry page. They cover the header text, font and
 * y position, the entry bar's y position and spoken prompt, and six buttons. Each button has a
 * Point, a width, a visible label and a spoken text.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.awt.Point;
import java.util.ListResourceBundle;

public class SearchEntryPageResources extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return (contents);
    }

    /**
     * The six button Points span x 0 to 2 and y 0 to 1, one Point per button. Buttons at x 0 have
     * width 158 and the rest have width 177, with spacings of 4 and 8 given separately. The fonts
     * are fetched from FontManager when the class initializes, so FontManager must be usable at
     * that point. A new button needs all four keys under the same prefix.
     */
    static final Object[][] contents = 
        {
            { "search.entry.page.header", "Search" },
            { "search.entry.page.header.font", FontManager.getInstance().getFont(292, true, true) },
            { "search.entry.page.header.y", new Integer(67) },
            { "button.font", FontManager.getInstance().getFont(273) },
            { "button.row.1.y", new Integer(148) },

            { "search.entry.bar.y", new Integer(100) },
            { "search.entry.bar.sound", "Type your search term" },
            { "button.x.spacing", new Integer(4) },
            { "button.y.spacing", new Integer(8) },

            { "button.search.all", new Point(0, 0) },
            { "button.search.all.width", new Integer(158) },
            { "button.search.all.label", "search my items" },
            { "button.search.all.sound", "Search my items" },

            { "button.search.store", new Point(1, 0) },
            { "button.search.store.width", new Integer(177) },
            { "button.search.store.label", "search kindle store" },
            { "button.search.store.sound", "Search kindle store" },

            { "button.search.google", new Point(2, 0) },
            { "button.search.google.width", new Integer(177) },
            { "button.search.google.label", "search google" },
            { "button.search.google.sound", "Search google" },

            { "button.find.definition", new Point(0, 1) },
            { "button.find.definition.width", new Integer(158) },
            { "button.find.definition.label", "search dictionary" },
            { "button.find.definition.sound", "Search dictionary" },

            { "button.search.wikipedia", new Point(1, 1) },
            { "button.search.wikipedia.width", new Integer(177) },
            { "button.search.wikipedia.label", "search wikipedia" },
            { "button.search.wikipedia.sound", "Search wikipedia" },

            { "button.goto.web", new Point(2, 1) },
            { "button.goto.web.width", new Integer(177) },
            { "button.goto.web.label", "go to web" },
            { "button.goto.web.sound", "Go to the web" },

        };

}
