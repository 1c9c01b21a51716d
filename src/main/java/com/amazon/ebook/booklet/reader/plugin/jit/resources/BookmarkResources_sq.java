/*
 * Bookmark tutorial bundle for this locale with a text entry and a classpath image in the default
 * table, and empty per-resolution tables.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Bookmark tutorial text and the image it displays.
 */
public class BookmarkResources_sq extends KindleResourceBundle
{
  public BookmarkResources_sq()
  {
    // The image is loaded while this constructor runs, once per bundle instance, not when the key
    // is first read.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.bookmark.text",
            "54364\u300cPl\u00e0c\u00e9 h\u00f2ld\u00ear f\u00f3r B\u00f4\u00f5km\u00e1rk T\u00fat\u00f6r\u00ee\u00e2l T\u00ebxt\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource(
            "/com/amazon/ebook/reader/assets/Bookworm.png")) } };
    // Each zero-row array gives its resolution no entries of its own.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
