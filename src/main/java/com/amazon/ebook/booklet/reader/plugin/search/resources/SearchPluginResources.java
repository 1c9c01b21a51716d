/*
 * Supplies the search plugin's text, colors and menu icons as a resource bundle: the constructor
 * fills the inherited default table with key/value rows and assigns empty tables for three screen
 * resolutions.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Values are of mixed types (strings, KindleColor constants and icons), so whoever reads a key
 * must cast to the type stored for it.
 */
public class SearchPluginResources extends KindleResourceBundle {
    /**
     * Icons are loaded through createImageIcon while the table is built, once for each icon every
     * time this bundle is constructed.
     */
    public SearchPluginResources() {
        // Defaults used on every screen; the resolution-specific tables below add nothing for this
        // bundle.
        CONTENTS_DEFAULT = (new Object[][] {
            {"search.button.text.v2", "Search your book and notes"},
            {"search.button.text.periodical.v2", "Search your issue and notes"},
            {"search.button.text.pdf", "Search in Document"},
            {"search.button.text.action", "This Book"},
            {"search.button.text.periodical.action", "This Issue"},
            {"low.memory.message", "Your search was not successful because your Kindle memory is full. Please make more Kindle memory available by removing content from Home."},
            {"low.memory.title", "Low Memory"},
            {"low.memory.log.dnt", "SearchFailedLowMemory"},
            {"search.color.xor", KindleColor.white},
            {"search.color", KindleColor.black},

            {"search.button.text.search_in_items", "My Items"},
            {"search.button.text.search_in_content", "All Text"},
            {"search.button.text.search_in_store", "Kindle Store"},
            {"search.dialog.title", "Search"},

            {"search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")},
            {"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
            {"search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png")},
        });

        // Left empty so each key falls back to CONTENTS_DEFAULT at this resolution.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // Empty like the 600x800 table, so this resolution has no values of its own.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Also empty, so this resolution has no values of its own either.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

    }
}
