/*
 * Supplies the bookmark tutorial's resources under keys that start with "jitt.tutorial.": a text
 * string, and an image built from a classpath asset, both in the default table. BookmarkTutorial
 * reads both entries by these exact keys.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookmarkResources extends KindleResourceBundle{
  public BookmarkResources() {
    CONTENTS_DEFAULT = new Object[][]{
            {
              contentPrefix + "bookmark.text", 
              "Place holder for Bookmark Tutorial Text"
            },
            {
              contentPrefix + "bookmark.image", 
              ImageUtils.createImage( getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png") )
            }
    };
    // The three resolution-specific tables are set to empty arrays, so they contribute no entries.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }

  /**
   * This prefix is shared by every key. BookmarkTutorial spells out the full keys, so changing the
   * prefix here breaks its lookups.
   */
  private static final String contentPrefix = "jitt.tutorial.";
}
