/*
 * Supplies the Czech-locale default bookmarks as one resource entry whose value is a table of
 * label and address pairs. The standard ListResourceBundle lookup reads it through getContents.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class BookmarkResources_cs_CZ extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * The single key maps to a String[][] rather than a String, so callers must fetch it with
     * getObject and cast it, because getString would throw ClassCastException. Each inner row
     * holds the label first and the address second.
     */
    static final Object[][] CONTENTS =
        {
            { "bookmarks.default.list",
              new String[][] { { "Amazon", "http://www.amazon.com" },
                               { "Wikipedie", "http://cs.wikipedia.org" },
                               { "Google", "http://www.google.cz" },
                               { "Gmail", "http://m.gmail.com" },
                               { "Seznam", "http://m.seznam.cz" },
                               { "Email Seznam", "http://mail.seznam.cz" },
                               { "iDNES", "http://m.idnes.cz" },
                               { "Eboocek", "http://www.eboocek.cz" },
                               { "Facebook", "http://touch.facebook.com" },
                               { "Twitter", "http://mobile.twitter.com" },
                               { "Čs. filmová databáze", "http://www.csfd.cz" } } },

        };

}
