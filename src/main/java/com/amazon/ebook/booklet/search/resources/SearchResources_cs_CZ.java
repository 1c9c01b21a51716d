/*
 * Czech settings for the search page: message patterns, web search URL templates whose {0}
 * receives the query, a font, and pixel offsets for the entry bar and keyboard.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Resource bundle that will hold the locale-specific resources for the
 * search, Czech Language.
 */
public class SearchResources_cs_CZ extends ListResourceBundle {
    
    /**
     * Returns the same static array on every call; ListResourceBundle reads it to build its lookup
     * table.
     */
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * The font entry is created by FontProvider when the class initializes, so a failure there
     * stops the bundle from loading. The time pattern uses {0} three times, so it needs only one
     * date argument. The subscribed note pattern prints {1} before {0}.
     */
    static final Object[][] contents = {
        {"command.help.pattern", "Podporované zkratky: {0}"},
        {"search.entry.bar.font", FontProvider.getInstance().getFontWithAntialias(279, true)},
        
        {"command.time.format.pattern", "{0,date,full}\n{0,time,full}\n{0,date,zzz}"},

        {"subscribed.note.key.format", "Poznámka od {0}"},
        {"note.key", "Poznámka"},
    
        {"search.internet.url.pattern", "http://www.google.cz/search?q={0}"},
        {"search.wiki.url.pattern", "http://cs.wikipedia.org/wiki?search={0}"},

        {"search.virtual.keyboard.y.offset", new Integer(174)},
    
        {"search.menu.change.font.size.label", "Písmo"},
        {"search.menu.change.screen.orientation.label", "Otočení obrazu"},
        {"search.menu.initial.focus.index", new Integer(0)},
        
        {"search.entry.bar.text.x.offset", new Integer(14)},
        {"search.entry.bar.text.y.offset", new Integer(2)},
        {"search.result.note.entry.format", "Poznámka: {0}"},
        {"search.result.subscribed.note.entry.format", "Poznámka ({1}): {0}"},
    };
}
