package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the en_GB locale, holding the default bookmark list under one key.
 */
public class BookmarkResources_en_GB extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this table on first lookup and caches it, so the array is not re-read
   * later.
   */
  protected Object[][] getContents()
  {
    return contents;
  }

  /**
   * The value is a String[][] rather than a String, so callers must fetch it with getObject and
   * cast; getString would throw ClassCastException.
   */
  static final Object[][] contents =
  {
    // Default list of bookmarks
    // Keys    : NOT displayed to user. Should be stable names for the bookmarks list.
    // Values  : Each value is an array of two strings (name and uri)
    { "bookmarks.default.list", new String[][]
      {
      //  { Name,        URI }
        { "Amazon",      "http://www.amazon.co.uk"     },
        { "Wikipedia",   "http://en.wikipedia.org"   },
        { "Google",      "http://www.google.co.uk"       },
        { "Gmail",       "http://m.gmail.com"                   },
        { "Yahoo",       "http://uk.yahoo.com"             },
        { "Yahoo Mail",  "http://m.yahoo.com/mail?.intl=gb"   },
        { "The Daily Mail",    "http://www.dailymail.co.uk"     },
        { "BBC News",    "http://news.bbc.co.uk"            },
        { "Facebook",    "http://touch.facebook.com"        },
        { "Twitter",     "http://mobile.twitter.com"  },
        { "Internet Movie DB",     "http://uk.imdb.com"  }
      }
    }
  };
}
