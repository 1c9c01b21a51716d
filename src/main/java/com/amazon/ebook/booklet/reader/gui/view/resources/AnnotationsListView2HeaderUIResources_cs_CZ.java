package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The resources used by the annotations list view header.  These
 * resources have been separated from the UIResources for testability
 * and modularity.
 *
 */
public class AnnotationsListView2HeaderUIResources_cs_CZ extends ListResourceBundle {
    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        // Each bundle instance gets its own copy of the array, because the field is an instance
        // field and not a static one.
        return contents;
    }

    /**
     * Every caption kind comes in three keys: plural, singular and none, and the caller chooses
     * one by the count. That means these strings carry no choice logic of their own. The "none"
     * strings have no {0}, and a few singular and plural strings are the same text.
     * label.speak.header is a plain String and not a MessageFormat, so the caller has to format it
     * itself: 0 selects "Zobrazit" and 1 selects "Řadit podle". label.default.font and
     * label.sort.alignment are plain Integers whose meaning is decided by the code that reads
     * them.
     */
    private Object[][] contents = new Object[][] {
        /** The format string to be used to display the header along the top of
        * the annotations list.
        * Parameter:
        * {0} the number of items found (bookmarks, notes, and highlights)
        */
        { "format.caption.show.all.plural",
        "Zobrazuji {0} poznámek či zvýraznění" },
        { "format.caption.show.all.singular",
        "Zobrazuji {0} poznámku či zvýraznění" },
        { "format.caption.show.all.none", "Žádné poznámky či zvýraznění" },

        /** The format string to be used to display the header along the top of
        * the annotations list when the user only wants to see the bookmarks.
        * Parameter:
        * {0} the number of bookmarks found
        */
        { "format.caption.show.bookmark.plural", "Zobrazuji {0} záložek" },
        { "format.caption.show.bookmark.singular", "Zobrazuji {0} záložku" },
        { "format.caption.show.bookmark.none", "Žádné záložky" },

        /** The format string to be used to display the header along the top of
        * the annotations list when the user only wants to see the notes.
        * Parameter:
        * {0} the number of notes found
        */
        { "format.caption.show.note.plural", "Zobrazuji {0} poznámek" },
        { "format.caption.show.note.singular", "Zobrazuji {0} poznámku" },
        { "format.caption.show.note.none", "Žádné poznámky" },

        /** The format string to be used to display the header along the top of
        * the annotations list when the user only wants to see the highlights.
        * Parameter:
        * {0} the number of highlights found
        */
        { "format.caption.show.highlight.plural", "Zobrazuji {0} zvýraznění" },
        { "format.caption.show.highlight.singular", "Zobrazuji {0} zvýraznění" },
        { "format.caption.show.highlight.none", "Žádná zvýraznění" },

        /** The format string to be used to display the header along the top of
        * the annotations list when the user only wants to see the Popular
        * highlights.
        * Parameter:
        * {0} the number of highlights found
        */
        { "format.caption.show.popular.highlight.plural",
        "Zobrazuji {0} populárních zvýraznění" },
        { "format.caption.show.popular.highlight.singular",
        "Zobrazuji {0} populární zvýraznění" },
        { "format.caption.show.popular.highlight.none", "Žádná populární zvýraznění" },

        /** The format string to be used to display the header along the top of
        * the annotations list when the user only wants to see the subscribed
        * notes.
        * Parameter:
        * {0} the number of subscribed notes found
        */
        { "format.caption.show.subscribed.note.plural",
        "Zobrazuji {0} odebíraných anotací" },
        { "format.caption.show.subscribed.note.singular",
        "Zobrazuji {0} odebíranou anotaci" },
        { "format.caption.show.subscribed.note.none", "Žádné odebírané anotace" },

        /* The text to be used as the label for the filter for showing all of the
        * annotations.
        */
        { "label.show.all", "Všechny poznámky a zvýraznění" },

        /* The text to be used as the label for the filter for showing the
        * bookmarks only.
        */
        { "label.show.bookmarks", "Záložky" },

        /* The text to be used as the label for the filter for showing the notes
        * only.
        */
        { "label.show.notes", "Poznámky" },

        /* The text to be used as the label for the filter for showing the
        * highlights only.
        */
        { "label.show.highlights", "Zvýraznění" },

        /* The text to be used as the label for the sort function of sorting by
        * location.
        */
        { "label.sort.by.location", "Podle umístění" },

        /* The text to be used as the label for the sort function of sorting by
        * most popular.
        */
        { "label.sort.by.most.popular", "Podle popularity" },

        /* The text to be used as the label for sorting by the option, "location".
        */
        { "label.sort.option.location", "Umístění" },

        /* The text to be used as the label for sorting by the option,
        * "most popular".
        */
        { "label.sort.option.popular", "Nejpopulárnější" },

        /* The format string for the speak action to use when the user wants to
        * filter or sort.
        * Parameters:
        * {0} indicates if filtering (0) or sorting (1).
        * Implemented as a "choice" format.
        * {1} the name of the current filter/sort
        */
        { "label.speak.header",
        "{0,choice,0#Zobrazit|1#Řadit podle} {1}" },

        // Dimension.
        { "label.arrow.gap", new Integer(10) },

        { "label.default.font", new Integer(275) },

        // Alignment of the sort label.
        { "label.sort.alignment", new Integer(1) },

        { "color.background", Colors.C },
        { "color.foreground", Colors.I }
    };
}
