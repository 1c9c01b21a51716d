/*
 * German patterns, URL templates, offsets and one font for the search screen, served from a single
 * static table.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class SearchResources_de extends ListResourceBundle
{
    @Override
    protected Object[][] getContents()
    {
        // Returns the table itself rather than a copy.
        return CONTENTS;
    }

    /**
     * The URL patterns insert {0} as given, so the search term must already be URL-encoded. In the
     * subscribed-note format, argument 1 goes in parentheses, so arguments abc and Y give Notiz
     * (Y): abc.
     */
    static final Object[][] CONTENTS =
    {
        {"command.help.pattern", "Unterst\u00fctzte Shortcuts: {0}"},
        {"search.entry.bar.font", FontProvider.getInstance().getFontWithAntialias(279, true)},
        {"command.time.format.pattern", "{0,date,full}\n{0,time,full}\n{0,date,zzz}"},
        {"subscribed.note.key.format", "Notiz von {0}"},
        {"note.key", "Notiz"},
        {"search.internet.url.pattern", "http://www.google.de/search?q={0}"},
        {"search.wiki.url.pattern", "http://de.wikipedia.org/wiki?search={0}"},
        {"search.virtual.keyboard.y.offset", new Integer(174)},
        {"search.menu.change.font.size.label", "Schriftgr\u00f6\u00dfe"},
        {"search.menu.change.screen.orientation.label", "Anzeige drehen"},
        {"search.menu.initial.focus.index", new Integer(0)},
        {"search.entry.bar.text.x.offset", new Integer(14)},
        {"search.entry.bar.text.y.offset", new Integer(2)},
        {"search.result.note.entry.format", "Notiz: {0}"},
        {"search.result.subscribed.note.entry.format", "Notiz ({1}): {0}"},
    };
}
