/*
 * Provides en_GB labels, margins, fonts and page-range texts for an annotation widget. Each limits
 * array holds three values (0, 1, 2) and each choices array holds three strings. The written and
 * spoken sets differ only in the range wording: an en dash versus "to".
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class PrettyAnnotationWidgetResources_en_GB extends ListResourceBundle
{

    /**
     * Static, so both FontProvider fonts are created once at class initialization. The choice
     * strings use {1} and {2} but never {0}. format.popular.highlight.contributor formats its
     * count as an integer, so 12 gives "12 Highlighters".
     */
    static final Object[][] contents = {

            { "margin.left", new Integer( 40 ) },
            { "margin.top", new Integer( 44 ) },
            { "location.margin", new Integer( 4 ) },
            { "length.dog.ear", new Integer( 20 ) },
            { "horizontal_gap", new Integer( 5 ) },
            { "label.bookmark", "Your Bookmark" },
            { "label.note", "Your Note" },
            { "label.highlight", "Your Highlight" },
            { "label.subscribed.note", "Note" },
            { "label.subscribed.highlight", "Highlight" },
            { "format.subscribed_note", "Note: {0}" },
            { "format.subscribed_highlight", "Highlight: {0}" },
            { "format.location", "Location {0}" },
            { "format.popular.highlight.contributor", "{0,number,integer} Highlighters" },
            { "format.page", "Page {0}" },
            { "format.page_range.limits", new double[]{ 0, 1, 2 } },
            { "format.page_range.limits.spoken", new double[]{ 0, 1, 2 } },
            { "font.main", FontProvider.getInstance().getFont( 275 ) },
            { "format.page_range.choices", new String[]
            { "Unnumbered Page (Location {1})", "Page {1}", "Pages {1}\u2013{2}" }},
            { "format.page_range.choices.spoken", new String[]
            { "Unnumbered Page (Location {1})", "Page {1}", "Pages {1} to {2}" }},
            { "font.captions", FontProvider.getInstance().getFont( 273 ) },
    };


    public Object[][] getContents()
    {
        return contents;
    }

}
