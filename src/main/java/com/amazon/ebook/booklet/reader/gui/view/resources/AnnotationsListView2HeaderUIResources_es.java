/*
 * Supplies Spanish header captions, labels, layout integers and colours for the annotations list
 * as a ListResourceBundle. On first lookup it calls getContents and builds its key table, then
 * answers getString or getObject from that table. Each filter has plural, singular and none
 * caption forms. Strings containing {0} are MessageFormat patterns: label.speak.header with
 * arguments 1 and "Posición" gives "Ordenar por Posición", and argument 0 puts "Mostrar" before
 * the second argument.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish captions and labels for the header of the annotations list.
 */
public class AnnotationsListView2HeaderUIResources_es extends ListResourceBundle {

    /**
     * Keys must stay unique within a bundle. ListResourceBundle builds its lookup table from this
     * array on first use, so edits made to it afterwards are not seen.
     */
    private Object[][] contents = {
        {"format.caption.show.all.plural", "Mostrando {0} notas y/o marcadores"},
        {"format.caption.show.all.singular", "Mostrando {0} nota o marcador"},
        {"format.caption.show.all.none", "No hay notas ni marcadores"},
        {"format.caption.show.bookmark.plural", "Mostrando {0} marcadores"},
        {"format.caption.show.bookmark.singular", "Mostrando {0} marcador"},
        {"format.caption.show.bookmark.none", "No hay marcadores"},
        {"format.caption.show.note.plural", "Mostrando {0} notas"},
        {"format.caption.show.note.singular", "Mostrando {0} nota"},
        {"format.caption.show.note.none", "No hay notas"},
        {"format.caption.show.highlight.plural", "Mostrando {0} subrayado"},
        {"format.caption.show.highlight.singular", "Mostrando {0} subrayado"},
        {"format.caption.show.highlight.none", "No hay subrayados"},
        {"format.caption.show.popular.highlight.plural", "Mostrando {0} subrayados populares"},
        {"format.caption.show.popular.highlight.singular", "Mostrando {0} subrayado popular"},
        {"format.caption.show.popular.highlight.none", "No hay subrayados populares"},
        {"format.caption.show.subscribed.note.plural", "Mostrando {0} notas de suscripción"},
        {"format.caption.show.subscribed.note.singular", "Mostrando {0} notas de suscripción"},
        {"format.caption.show.subscribed.note.none", "No hay notas de suscripción"},
        {"label.show.all", "Todas"},
        {"label.show.bookmarks", "Marcadores"},
        {"label.show.notes", "Notas"},
        {"label.show.highlights", "Subrayados"},
        {"label.sort.by.location", "Por posición"},
        {"label.sort.by.most.popular", "Por popularidad"},
        {"label.sort.option.location", "Posición"},
        {"label.sort.option.popular", "Más popular"},
        {"label.speak.header", "{0,choice,0#Mostrar|1#Ordenar por} {1}"},
        {"label.arrow.gap", new Integer (10)},
        {"label.default.font", new Integer(275)},
        {"label.sort.alignment", new Integer( 1 ) },
        {"color.background", Colors.C },
        {"color.foreground", Colors.I },
    };

    /**
     * Returns the instance's own array, not a copy, and ListResourceBundle reads it when it builds
     * its table. Every row must therefore be a two-element pair with a String key first.
     */
    protected Object[][] getContents() {
        // The values mix types: captions are Strings, the gap, font and alignment entries are
        // Integers, and the colour entries are framework objects. For the non-text keys, use
        // getObject, because getString would throw a ClassCastException on them.
        return contents;
    }
}
