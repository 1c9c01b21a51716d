/*
 * Defines British English strings, colours and icons for the in-book search control: button
 * captions for books, periodicals and PDFs, scope labels, a low-memory error message and title,
 * and the search box icon in its normal, selected and disabled states. All values are built once,
 * in the constructor, into the inherited default table, and the three resolution-named tables are
 * left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * The ResourceBundle class for the Search Plugin.
 */

public class SearchPluginResources_en_GB extends KindleResourceBundle
{
    /**
     * Creates an instance of the resource bundle.
     */
    public SearchPluginResources_en_GB()
    {
        // The colour pair stores white under the xor key and black under the plain key. The three
        // icons come from the inherited createImageIcon, so they are created when this bundle is
        // constructed.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"search.button.text.v2", "Search your book and notes"},
            {"search.button.text.periodical.v2", "Search your issue and notes"},
            {"search.button.text.pdf", "Search in Document"}, // for PDF Books
            {"search.button.text.action", "This Book"},
            {"search.button.text.periodical.action", "This Issue"},
            {"low.memory.message", "Your search was not successful because your Kindle memory is full. Please make more Kindle memory available by removing content from the Home screen."},
            {"low.memory.title", "Low Memory"},
            {"low.memory.log.dnt", "SearchFailedLowMemory"},
            {"search.color.xor", KindleColor.white},
            {"search.color", KindleColor.black},
            {"search.button.text.search_in_items", "My Items"},
            {"search.button.text.search_in_content", "All Text"},
            {"search.button.text.search_in_store", "Kindle Store"},
            {"search.dialog.title", "Search"}, // full search dialog scope header

            {"search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")},
            {"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
            {"search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png") },
        };

        CONTENTS_600x800_167 = new Object[][]
        {
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
        };
    }
}
