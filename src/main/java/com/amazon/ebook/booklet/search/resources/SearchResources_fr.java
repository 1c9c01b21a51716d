package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 *  Localized string resources for search impl.
 */
public class SearchResources_fr extends ListResourceBundle
{
    /**
     * Returns the shared static table; callers must treat it as read-only.
     */
    protected Object[][] getContents()
    {
      return contents;
    }

    /**
     * Entries take MessageFormat patterns where {0} is filled in; the URL patterns append the
     * search term after a fixed prefix, so the caller must pass it already URL-encoded.
     */
    static final Object[][] contents = {
      /** Help pattern for built in commands.  Accepts the list of commands as a parameter */
      {"command.help.pattern", "Raccourcis pris en charge : {0}"},
      /**  Search entry bar Font */
      { "search.entry.bar.font", FontProvider.getInstance().getFontWithAntialias(279, true) },
      /**  Command formatting patterns */
      {"command.time.format.pattern", "{0,date,full}\n{0,time,full}\n{0,date,zzz}"},
      /** Note key formats */
      {"subscribed.note.key.format", "Note de {0}"},
      {"note.key", "Note"},

      /** Constants */
      {"search.internet.url.pattern", "http://www.google.fr/search?q="+"{0}"},
      {"search.wiki.url.pattern", "http://fr.wikipedia.org/wiki?search="+"{0}"},
      {"search.virtual.keyboard.y.offset", new Integer(174)},
      {"search.menu.change.font.size.label", "Modifier la taille de la police"},
      {"search.menu.change.screen.orientation.label", "Rotation de l\u2019\u00e9cran"},
      {"search.menu.initial.focus.index", new Integer(0)},  /* 1st in menu list */
      {"search.entry.bar.text.x.offset", new Integer(14)},
      {"search.entry.bar.text.y.offset", new Integer(2)},

      { "search.result.note.entry.format", "Note : {0}" },
      { "search.result.subscribed.note.entry.format", "Note ({1}) : {0}" },
    };
}
