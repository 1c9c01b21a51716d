/*
 * German labels, fonts and layout numbers for the search entry page, read through getContents from
 * one static table. Each of the six buttons has a Point key whose x is 0 or 1 and y is 0 to 2, so
 * every pair is used exactly once. Each button also has width, label and sound keys that share its
 * prefix, so a new button needs all four keys and an unused pair. The sound strings stay in
 * English while the labels are German.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * German Localized List Resources for SearchEntryPage
 */
public class SearchEntryPageResources_de extends ListResourceBundle
{
    /**
     * The fonts in CONTENTS are built by calls made while this class initializes. So
     * FontProvider.getInstance() must already work the first time this bundle is loaded, or the class fails
     * to initialize.
     */
    @Override
    protected Object[][] getContents()
    {
        // The same array is returned on every call, so each font key yields the one Font object
        // built at class initialization; the y values rise from the header at 67 to the entry bar
        // at 100 to the first button row at 148.
        return CONTENTS;
    }

    /* @formatter:off */
    static final Object[][] CONTENTS =
    {
      {"search.entry.page.header", "Suchen" },
      {"search.entry.page.header.font", FontProvider.getInstance().getFontWithFlags(292, true, true)},
      {"search.entry.page.header.y", new Integer(67)},
      {"button.font", FontProvider.getInstance().getFont(273)},
      {"button.row.1.y", new Integer(148)},
      {"search.entry.bar.y", new Integer(100)},
      {"search.entry.bar.sound", "Type your search term"},
      {"button.x.spacing", new Integer(4)},
      {"button.y.spacing", new Integer(8)},
      {"button.search.all", new Point(0, 0)},
      {"button.search.all.width", new Integer(260)},
      {"button.search.all.label", "Meine Inhalte durchsuchen" },
      {"button.search.all.sound", "Search my items"},
      {"button.search.store", new Point(1, 0)},
      {"button.search.store.width", new Integer(260)},
      {"button.search.store.label", "Kindle-Shop durchsuchen" },
      {"button.search.store.sound", "Search kindle store"},
      {"button.search.google", new Point(0, 1)},
      {"button.search.google.width", new Integer(260)},
      {"button.search.google.label", "In Google suchen" },
      {"button.search.google.sound", "Search google"},
      {"button.find.definition", new Point(1, 1)},
      {"button.find.definition.width", new Integer(260)},
      {"button.find.definition.label", "Im W\u00f6rterbuch suchen" },
      {"button.find.definition.sound", "Search dictionary"},
      {"button.search.wikipedia", new Point(0, 2)},
      {"button.search.wikipedia.width", new Integer(260)},
      {"button.search.wikipedia.label", "In Wikipedia suchen" },
      {"button.search.wikipedia.sound", "Search wikipedia"},
      {"button.goto.web", new Point(1, 2)},
      {"button.goto.web.width", new Integer(260)},
      {"button.goto.web.label", "Zum Web" },
      {"button.goto.web.sound", "Go to the web"},
      };
    /* @formatter:on */
}
