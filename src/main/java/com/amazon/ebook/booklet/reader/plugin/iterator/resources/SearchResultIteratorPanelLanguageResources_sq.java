/*
 * Holds the search result iterator panel's texts in the default table: a result counter, go-back
 * labels for a page and for a location, and a stay label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_sq extends KindleResourceBundle
{
  public SearchResultIteratorPanelLanguageResources_sq()
  {
    // result.text takes two %s arguments, and each go-back label takes one.
    CONTENTS_DEFAULT = new Object[][] {
        { "result.text", "63562\u300cR\u00ebs\u00f9lt %s \u00f3f %s\u300d" },
        { "goback.page.text", "64994\u300cB\u00e3ck t\u00f4 p\u00e4g\u00e8 %s\u300d" },
        { "read.here", "45443\u300cSt\u00e5y h\u00e9r\u00ea\u300d" },
        { "goback.location.text", "07169\u300cB\u00e0ck t\u00f5 l\u00f6c %s\u300d" } };
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
