/*
 * Default strings, font and pixel offsets for the search UI, including MessageFormat patterns for
 * help text, time output, note labels and web search URLs.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.util.ListResourceBundle;

public class SearchResources extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The apostrophe in "{0}’s Note" is a typographic quote, not ASCII, so MessageFormat does not
     * treat it as a quoting character. MessageFormat inserts the URL pattern's {0} unchanged. The
     * subscribed note format takes two arguments, with {1} inside parentheses.
     */
    static final Object[][] contents = 
    {
            { "command.help.pattern", "Supported shortcuts: {0}" },
            { "search.entry.bar.font", FontManager.getInstance().getFont(279, true) },
            { "command.time.format.pattern",
                    "{0,date,full}\n{0,time,full}\n{0,date,zzz}" },
            { "subscribed.note.key.format", "{0}’s Note" },
            { "note.key", "Note" },
            { "search.internet.url.pattern", "http://www.google.com/search?q={0}" },
            { "search.wiki.url.pattern", "http://en.wikipedia.org/wiki?search={0}" },
            { "search.virtual.keyboard.y.offset", new Integer(174) },
            { "search.menu.change.font.size.label", "Change Font Size" },
            { "search.menu.change.screen.orientation.label", "Screen Rotation" },
            { "search.menu.initial.focus.index", new Integer(0) },
            { "search.entry.bar.text.x.offset", new Integer(14) },
            { "search.entry.bar.text.y.offset", new Integer(2) },
            { "search.result.note.entry.format", "Note: {0}" },
            { "search.result.subscribed.note.entry.format", "Note ({1}): {0}" },
    };
}
