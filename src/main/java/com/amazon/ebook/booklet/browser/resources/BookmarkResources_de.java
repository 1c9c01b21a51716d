package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/** This set of resource bundles corresponds to common Bookmark and History view.  
 *        */
public class BookmarkResources_de extends ListResourceBundle
{
    /**
     * Get the resource bundle contents.
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents()
    {
        // The array is returned as is, so a caller that writes into it changes the contents for
        // everyone using this bundle.
        return contents;
    }
    
    /**
     * The single value is a String[][] of name and URL pairs, so callers must fetch it with
     * getObject rather than getString.
     */
    static final Object[][] contents =
	{
		{"bookmarks.default.list", new String[][] {
			    {"Amazon", "http://www.amazon.de"},
			    {"Wikipedia", "http://de.wikipedia.org"},
			    {"Google", "http://www.google.de"},
			    {"Gmail", "http://m.gmail.com"},
			    {"Yahoo", "http://de.yahoo.com"},
			    {"Yahoo Mail", "http://m.yahoo.com/mail?.intl=de"},
			    {"Spiegel", "http://www.spiegel.de"},
			    {"Bild", "http://www.bild.de"},
			    {"Facebook", "http://touch.facebook.com"},
			    {"Twitter", "http://mobile.twitter.com"},
			    {"Internet Movie DB", "http://imdb.de"},

		}},
	};
}
