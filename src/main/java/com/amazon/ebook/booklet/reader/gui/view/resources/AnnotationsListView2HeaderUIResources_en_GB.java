/*
 * Holds English (en_GB) caption, label and layout values for the annotations list header, looked
 * up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Each filter has plural, singular and none caption keys, and only the plural and singular ones
 * carry a {0} count slot. label.speak.header is a MessageFormat choice pattern: argument 0 yields
 * Show and 1 or more yields Sort by, followed by {1}. So (0, Bookmarks) renders "Show Bookmarks"
 * and (1, Location) renders "Sort by Location". label.default.font holds a bare Integer rather
 * than a font object.
 */
public class AnnotationsListView2HeaderUIResources_en_GB extends ListResourceBundle
{
    /**
     * The static resources for the UI.
     */
    private Object[][] contents = {
            { "format.caption.show.all.plural", "Showing {0} Notes & Marks" },
            { "format.caption.show.all.singular", "Showing {0} Note & Mark" },
            { "format.caption.show.all.none", "There are no Notes or Marks" },
            { "format.caption.show.bookmark.plural", "Showing {0} Bookmarks" },
            { "format.caption.show.bookmark.singular", "Showing {0} Bookmark" },
            { "format.caption.show.bookmark.none", "There are no Bookmarks" },
            { "format.caption.show.note.plural", "Showing {0} Notes" },
            { "format.caption.show.note.singular", "Showing {0} Note" },
            { "format.caption.show.note.none", "There are no Notes" },
            { "format.caption.show.highlight.plural", "Showing {0} Highlights" },
            { "format.caption.show.highlight.singular", "Showing {0} Highlight" },
            { "format.caption.show.highlight.none", "There are no Highlights" },

            { "format.caption.show.popular.highlight.plural", "Showing {0} Popular Highlights" },
            { "format.caption.show.popular.highlight.singular", "Showing {0} Popular Highlight" },
            { "format.caption.show.popular.highlight.none", "There are no Popular Highlights" },

            { "format.caption.show.subscribed.note.plural", "Showing {0} Subscribed Annotations" },
            { "format.caption.show.subscribed.note.singular", "Showing {0} Subscribed Annotation" },
            { "format.caption.show.subscribed.note.none", "There are no Subscribed Annotations" },

            { "label.show.all", "All Notes and Marks" },
            { "label.show.bookmarks", "Bookmarks" },
            { "label.show.notes", "Notes" },
            { "label.show.highlights", "Highlights" },
            { "label.sort.by.location", "By Location" },
            { "label.sort.by.most.popular", "By Most Popular" },
            { "label.sort.option.location", "Location" },
            { "label.sort.option.popular", "Most Popular" },
            { "label.speak.header", "{0,choice,0#Show|1#Sort by} {1}"},
            { "label.arrow.gap", new Integer( 10 )},
            { "label.default.font", new Integer( 275 )},
            { "label.sort.alignment", new Integer( 1 ) },
            { "color.background", Colors.C },
            { "color.foreground", Colors.I }
    };

    /**
     * contents is an instance field, so each bundle instance builds its own array.
     * ListResourceBundle reads the array once on first lookup and indexes it by key, so a repeated
     * key would keep only its later value. A null key or value makes that load throw.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

}
