/*
 * Spanish resource bundle for the search interface, holding menu and note labels, help and
 * note-entry patterns, web search URL patterns, integer layout offsets and the entry bar's font.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class SearchResources_es extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The font entry is built through FontProvider when this class initializes, so loading the
     * bundle runs that call. The URL patterns insert the query at {0} as given. The subscribed
     * note format shows {1} in parentheses before the note text {0}.
     */
    static final Object[][] contents = new Object[][] {
        {"command.help.pattern", "Accesos directos admitidos: {0}"},  
        {"search.entry.bar.font",                       FontProvider.getInstance().getFontWithAntialias(279, true)},
        {"command.time.format.pattern", "{0,date,full}\n{0,time,full}\n{0,date,zzz}"},  
        {"subscribed.note.key.format", "Nota de {0}"},
        {"note.key", "Nota"},
        {"search.internet.url.pattern", "http://www.google.es/search?q={0}"}, 
        {"search.wiki.url.pattern",     "http://es.wikipedia.org/wiki?search={0}"}, 
        {"search.virtual.keyboard.y.offset", new Integer(174)},
        {"search.menu.change.font.size.label", "Cambiar tamaño de fuente"},
        {"search.menu.change.screen.orientation.label", "Rotación de pantalla"},
        {"search.menu.initial.focus.index", new Integer(0)},
        {"search.entry.bar.text.x.offset", new Integer(14)},
        {"search.entry.bar.text.y.offset", new Integer(2)},
        {"search.result.note.entry.format", "Nota: {0}"},
        {"search.result.subscribed.note.entry.format", "Nota ({1}): {0}"},
    };
    
}
