/*
 * Supplies Spanish text, fonts and layout numbers for the search entry page as key/value rows that
 * ResourceBundle lookups read through getContents. Vertical positions grow down the page: the
 * header sits at 67, the entry bar at 100 and the first button row at 148. Each search button has
 * a Point giving its grid cell, with x as the column (0 or 1) and y as the row (0 to 2), so six
 * buttons fill a two-by-three grid. Cells are 260 wide and are separated by 4 horizontally and 8
 * vertically. Labels are Spanish while the spoken sound strings stay English.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Spanish layout and labels for the search entry page, holding fonts, pixel positions and button
 * grid cells.
 */
public class SearchEntryPageResources_es  extends ListResourceBundle     {

    /**
     * Font entries call FontProvider.getInstance() while this array is initialized, so the font framework
     * must be usable before the bundle class is first loaded.
     */
    static final Object[][] contents = {

        // Header
        {"search.entry.page.header", "Buscar"},
        {"search.entry.page.header.font",                 FontProvider.getInstance().getFontWithFlags(292, true, true)},
        {"search.entry.page.header.y",                    new Integer(67)},

        {"button.font",                                   FontProvider.getInstance().getFont(273)},
        {"button.row.1.y",                                new Integer(148)},
        {"search.entry.bar.y",                            new Integer(100)},
        {"search.entry.bar.sound", "Type your search term"},
        
        {"button.x.spacing",                              new Integer(4)},
        {"button.y.spacing",                              new Integer(8)},
        {"button.search.all",                             new Point(0, 0)},
        {"button.search.all.width",                       new Integer(260)},
        {"button.search.all.label", "buscar en mi contenido"},
        {"button.search.all.sound", "Search my items"},
        {"button.search.store",                           new Point(1, 0)},
        {"button.search.store.width",                     new Integer(260)},
        {"button.search.store.label", "buscar en la Tienda Kindle"},
        {"button.search.store.sound", "Search kindle store"},
        {"button.search.google",                          new Point(0, 1)},
        {"button.search.google.width",                    new Integer(260)},
        {"button.search.google.label", "buscar en google"},
        {"button.search.google.sound", "Search google"},
        {"button.find.definition",                        new Point(1, 1)},
        {"button.find.definition.width",                  new Integer(260)},
        {"button.find.definition.label", "buscar en el diccionario"},
        {"button.find.definition.sound", "Search dictionary"},
        {"button.search.wikipedia",                       new Point(0, 2)},
        {"button.search.wikipedia.width",                 new Integer(260)},
        {"button.search.wikipedia.label", "buscar en wikipedia"},
        {"button.search.wikipedia.sound", "Search wikipedia"},
        {"button.goto.web",                               new Point(1, 2)},
        {"button.goto.web.width",                         new Integer(260)},
        {"button.goto.web.label", "ir a la web"},
        {"button.goto.web.sound", "Go to the web"}
    };

    /**
     * ListResourceBundle calls this on the first lookup and copies every row into its own key map,
     * so a later row with a repeated key replaces an earlier one, and a null key or value throws
     * NullPointerException.
     */
    protected Object[][] getContents() {
        // The shared static array is returned directly rather than a copy.
        return contents;
    }

}
