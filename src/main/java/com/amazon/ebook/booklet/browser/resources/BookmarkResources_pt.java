/*
 * Provides the Portuguese default bookmark list as one bundle entry whose value is a String[][]
 * rather than a String, so a caller reads it with getObject and a cast.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class BookmarkResources_pt extends ListResourceBundle 
{
  /**
   * Each row of the list is {title, URL} and the rows keep their written order; the trailing comma
   * adds no extra row.
   */
  static final Object[][] contents =
  {
    {
      "bookmarks.default.list", new String[][] 
      {
        {"Amazon",             "http://www.amazon.com"},
        {"Wikipédia",          "http://pt.wikipedia.org"}, 
        {"Google",             "http://www.google.com.br"},
        {"Gmail",              "http://m.gmail.com"},
        {"Yahoo",              "http://br.yahoo.com"},
        {"Yahoo Mail",         "http://m.yahoo.com/mail?.intl=br"},
        {"Globo",              "http://m.globo.com"},
        {"Abril",              "http://www.abril.com.br"},
        {"Facebook",           "http://touch.facebook.com"},
        {"Twitter",            "http://mobile.twitter.com"},    
        {"Internet Movie DB",  "http://imdb.pt"},        
      }
    }
  };

  public BookmarkResources_pt() 
  {
    super();
  }

  protected Object[][] getContents() 
  {
    return contents;
  }
}
