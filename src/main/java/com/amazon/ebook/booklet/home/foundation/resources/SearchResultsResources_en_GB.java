package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resource bundle for the search results view
 */
public class SearchResultsResources_en_GB extends ListResourceBundle
{
    /**
     * The sound pattern "1<" matches any count above 1, so 4 gives "4 search results, " and 1
     * gives "1 search result, ".
     */
    static final Object[][] CONTENTS = new Object[][] {
        // Match count label font
        {"sr.matchcount.font", FontProvider.getInstance().getFont(273)},

        // Left matchcount label offset
        {"sr.matchcount.left.offset", new Integer(0)},

        // Width of matchcount label
        {"sr.matchcount.left.width", new Integer(60)},

        // Vertical offset of the match count along the cell's baseline.
        {"sr.matchcount.baseline.offset", new Integer(33)},

        // Match count label format
        // {0} the total number of matches of the search results
        {"sr.matchcount.format", "({0})"},
        {"sr.matchcount.message.format", new MessageFormat("({0,number,integer})")},

        // Search results error message when the search is cancelled because of
        // out of memory
        {"sr.notenoughspace.str", "Your search cannot be completed due to insufficient Kindle memory. Please free up memory by removing content from Home."},

        // Search results grouping title for items excluded from the most recent search
        {"sr.notyetindexed.groupingtitle.str.1", "Items Not Yet Indexed"},
        {"sr.notyetindexed.groupingtitle.str.2", ""},

        // String to shorten the Archived Items displayed on the custom grouping
        {"sr.yml.shortcut.prefix", "archiv"},

        // String to shorten the Back Issues label for periodical back issues grouping
        {"sr.backissues.shortcut.prefix", "back"},

        // CHOICE FORMAT Header text for Search Results page
        {"sr.header.filter.all.format", "0#Search Results: {0,number,integer} Items|1#Search Results: {0,number,integer} Item|2#Search Results: {0,number,integer} Items"},
        {"sr.header.filter.books.format", "0#Search Results: {0,number,integer} Books|1#Search Results: {0,number,integer} Book|2#Search Results: {0,number,integer} Books"},
        {"sr.header.filter.collections.format", "0#Search Results: {0,number,integer} Collections|1#Search Results: {0,number,integer} Collection|2#Search Results: {0,number,integer} Collections"},
        {"sr.header.filter.subs.format", "0#Search Results: {0,number,integer} Periodicals|1#Search Results: {0,number,integer} Periodical|2#Search Results: {0,number,integer} Periodicals"},
        {"sr.header.filter.pdocs.format", "0#Search Results: {0,number,integer} Personal Docs|1#Search Results: {0,number,integer} Personal Doc|2#Search Results: {0,number,integer} Personal Docs"},

        // --- results count
        // Choice format patterns
        // e.g. "4 search results"
        {"sr.results.sound", "0#{0,number,integer} search results, |1#{0,number,integer} search result, |1<{0,number,integer} search results, "},

        {"sr.view.sound", "search results"},

        {"sr.pause.sound", ", "},

        // Capabilities label and description text of system generated collections for YML
        {"sr.archiveditems.citem.text.1", "Archived Items"},
        {"sr.archiveditems.citem.text.2", " "},
        // Capabilities label and description text of system generated collections for Back Issues grouping in periodicals
        {"sr.backissues.citem.text.1", "Periodicals: Back Issues"},
        {"sr.backissues.citem.text.2", ""},

        // Format for putting together the search terms and the optional search name
        {"sr.search.term.format", "{0} {1}"},
        {"sr.search.term.message.format", new MessageFormat("{0} {1}")},

        // Draw color for search results list
        {"sr.search.results.list.item.font.draw.color", Colors.f},

        // Comma followed by a space.
        {"sr.search.results.list.item.sound.pause", ", "},

        // Space.
        {"sr.search.results.list.item.sound.space", " "},

        // The word "collection"
        {"sr.search.results.list.item.sound.collection", "collection"},

        // "CHOICE FORMAT" The word "items" followed by the correct plural form
        // of "item". For example, "0#items|1#item|2#items". The quotation
        // marks are not part of the choice format.
        {"sr.search.results.list.item.sound.group", "0#items|1#item|2#items"},
    };

    /**
     * Returns the shared array; shared MessageFormat values in it must not be changed or formatted
     * from several threads at once.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
