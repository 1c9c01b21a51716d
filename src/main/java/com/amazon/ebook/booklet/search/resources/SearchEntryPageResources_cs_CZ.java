package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Resource bundle that will hold the locale-specific resources for the
 * search entry page, Czech Language.
 */
public class SearchEntryPageResources_cs_CZ extends ListResourceBundle {
    
    /**
     * The returned array is the shared static table, not a copy, so anything that alters it alters
     * every later lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The fonts are created once, when this class initializes, so a failure in FontProvider.getInstance()
     * stops the whole bundle from loading. Each button's Point holds its column and row in a grid,
     * so (2, 1) is the third button in the second row. The column widths on each row add up to 158
     * + 177 + 177 = 512, plus the spacing between buttons.
     */
    final static Object[][] contents = {
        {"search.entry.page.header", "Hledat"},
        {"search.entry.page.header.font", FontProvider.getInstance().getFontWithFlags(292, true, true)},
        {"search.entry.page.header.y", new Integer(67)},
        {"button.font", FontProvider.getInstance().getFont(273)},
        {"button.row.1.y", new Integer(148)},
        {"search.entry.bar.y", new Integer(100)},
        {"search.entry.bar.sound", "Napište hledaný výraz"},
        {"button.x.spacing", new Integer(4)},
        {"button.y.spacing", new Integer(8)},

        {"button.search.all", new Point(0, 0)},
        {"button.search.all.width", new Integer(158)},
        {"button.search.all.label", "hledat v položkách"},
        {"button.search.all.sound", "Search my items"},

        {"button.search.store", new Point(1, 0)},
        {"button.search.store.width", new Integer(177)},
        {"button.search.store.label", "hledat v kindle store"},
        {"button.search.store.sound", "Search kindle store"},
        
        {"button.search.google", new Point(2, 0)},
        {"button.search.google.width", new Integer(177)},
        {"button.search.google.label", "hledat na google"},
        {"button.search.google.sound", "Search google"},

        {"button.find.definition", new Point(0, 1)},
        {"button.find.definition.width", new Integer(158)},
        {"button.find.definition.label", "hledat ve slovníku"},
        {"button.find.definition.sound", "Search dictionary"},
        
        {"button.search.wikipedia", new Point(1, 1)},
        {"button.search.wikipedia.width", new Integer(177)},
        {"button.search.wikipedia.label", "hledat ve wikipedii"},
        {"button.search.wikipedia.sound", "Search wikipedia"},
        
        {"button.goto.web", new Point(2, 1)},
        {"button.goto.web.width", new Integer(177)},
        {"button.goto.web.label", "jít na web"},
        {"button.goto.web.sound", "Go to the web"},
    };
}
