/*
 * Supplies Italian captions, filter and sort labels, and a few layout and color values for the
 * annotations list header, as a ListResourceBundle table keyed by strings. Each filter has plural,
 * singular and none caption variants, and each plural and singular pattern takes the count as
 * argument {0}.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class AnnotationsListView2HeaderUIResources_it extends ListResourceBundle
{
    /**
     * Held per instance and returned as is by getContents. Values mix Strings, Integers and Colors
     * entries, so calling getString on an Integer key fails with ClassCastException. Formatted
     * with MessageFormat, label.speak.header picks Mostra when the first argument is 0 and Ordina
     * per when it is 1 or more, so the arguments 1 and Posizione give Ordina per Posizione.
     */
    private Object[][] contents = new Object[][]{
            { "format.caption.show.all.plural", "Visualizzazione {0} note e segnalibri" },
            { "format.caption.show.all.singular", "Visualizzazione {0} nota e segnalibro" },
            { "format.caption.show.all.none", "Non sono presenti note o segnalibri" },
            { "format.caption.show.bookmark.plural", "Visualizzazione {0} segnalibri" },
            { "format.caption.show.bookmark.singular", "Visualizzazione {0} segnalibro" },
            { "format.caption.show.bookmark.none", "Non sono presenti segnalibri" },
            { "format.caption.show.note.plural", "Visualizzazione {0} note" },
            { "format.caption.show.note.singular", "Visualizzazione {0} nota" },
            { "format.caption.show.note.none", "Non sono presenti note" },
            { "format.caption.show.highlight.plural", "Visualizzazione {0} evidenziazioni" },
            { "format.caption.show.highlight.singular", "Visualizzazione {0} evidenziazione" },
            { "format.caption.show.highlight.none", "Non sono presenti evidenziazioni" },
            { "format.caption.show.popular.highlight.plural", "{0} evidenziazioni frequenti" },
            { "format.caption.show.popular.highlight.singular", "{0} evidenziazione frequente" },
            { "format.caption.show.popular.highlight.none", "Non sono presenti evidenziazioni frequenti" },
            { "format.caption.show.subscribed.note.plural", "Visualizzazione {0} annotazioni registrate" },
            { "format.caption.show.subscribed.note.singular", "Visualizzazione {0} annotazione registrata" },
            { "format.caption.show.subscribed.note.none", "Non sono presenti annotazioni registrate" },
            { "label.show.all", "Tutti" },
            { "label.show.bookmarks", "Segnalibri" },
            { "label.show.notes", "Note" },
            { "label.show.highlights", "Evidenziazioni" },
            { "label.sort.by.location", "Per posizione" },
            { "label.sort.by.most.popular", "Per più frequenti" },
            { "label.sort.option.location", "Posizione" },
            { "label.sort.option.popular", "Più frequenti" },
            { "label.speak.header", "{0,choice,0#Mostra|1#Ordina per} {1}" },
            { "label.arrow.gap", new Integer( 10 ) },
            { "label.default.font", new Integer( 275 ) },
            { "label.sort.alignment", new Integer( 1 ) },
            { "color.background", com.amazon.ebook.framework.gui.Colors.C },
            { "color.foreground", com.amazon.ebook.framework.gui.Colors.I }, };
    
    /**
     * Returns the field itself, not a copy. ListResourceBundle reads it when it first builds its
     * key lookup.
     */
    protected Object[][] getContents(){
        return contents;
    }
}
