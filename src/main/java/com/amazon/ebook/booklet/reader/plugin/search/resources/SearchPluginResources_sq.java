/*
 * Supplies the search plugin's entries for this locale. They cover button labels for searching
 * books, periodical issues and PDF documents, and the short action forms of those labels. They
 * also cover scope labels for items, all text and the store, a dialog title, a low-memory title
 * and message, and search box icons for the normal, selected and disabled states.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_sq extends KindleResourceBundle
{
    public SearchPluginResources_sq()
    {
        // Every entry is a plain string except the three icons, which the inherited
        // createImageIcon loads from class-path asset paths while the bundle is constructed. The
        // low.memory.log.dnt value, SearchFailedLowMemory, is a bare identifier, unlike the
        // bracketed labels around it.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "search.button.text.v2", "06260\u300cS\u00e9\u00e0rch B\u00f3\u00f4ks & N\u00f5t\u00eas\u300d"
            }, {
                "search.button.text.periodical.v2", "08367\u300cS\u00eb\u00e1rch y\u00f6\u00far \u00edss\u00fb\u00e8 \u00e2nd n\u00f8t\u00e9s\u2014\u2014\u2014\u300d"
            }, {
                "search.button.text.pdf", "12979\u300cS\u00ea\u00e3rch \u00een D\u00f2c\u00fbm\u00ebnt\u300d"
            }, {
                "search.button.text.action", "51552\u300cTh\u00efs B\u00f3\u00f4k\u300d"
            }, {
                "search.button.text.periodical.action", "62286\u300cTh\u00ecs \u00ccss\u00f9\u00e8\u300d"
            }, {
                "low.memory.message", "52679\u300cY\u00f5\u00far s\u00e9\u00e4rch w\u00e5s n\u00f6t s\u00fbcc\u00eassf\u00fbl b\u00ebc\u00e0\u00f9s\u00e8 y\u00f8\u00far K\u00edndl\u00e9 m\u00eam\u00f2ry \u00ees f\u00fbll. Pl\u00eb\u00e1s\u00e8 m\u00e2k\u00e9 m\u00f3r\u00ea K\u00efndl\u00eb m\u00e8m\u00f4ry \u00e3v\u00e4\u00ecl\u00e5bl\u00e9 by r\u00eam\u00f5v\u00edng c\u00f6nt\u00ebnt fr\u00f8m H\u00f2m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "low.memory.title", "37634\u300cL\u00f3w M\u00e9m\u00f4ry\u300d"
            }, {
                "low.memory.log.dnt", "SearchFailedLowMemory"
            }, {
                "search.button.text.search_in_items", "30004\u300cMy \u00cdt\u00eams\u300d"
            }, {
                "search.button.text.search_in_content", "43437\u300c\u00c1ll T\u00ebxt\u300d"
            }, {
                "search.button.text.search_in_store", "13015\u300cK\u00eendl\u00e8 St\u00f5r\u00e9\u300d"
            }, {
                "search.dialog.title", "29594\u300cS\u00ea\u00e0rch\u300d"
            }, {
                "search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")
            }, {
                "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")
            }, {
                "search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png")
            }
        };
        // The three resolution-specific tables are set to empty arrays, so they add no per-screen
        // entries to the defaults above.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
