/*
 * Builds the Italian bookmark tutorial bundle with a text entry and an image icon. The icon is
 * loaded from a classpath asset when the constructor runs. The size-named tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookmarkResources_it extends KindleResourceBundle {
  public BookmarkResources_it() {
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.bookmark.text", "Place holder for Bookmark Tutorial Text"},
        { "jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) },
    };
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
