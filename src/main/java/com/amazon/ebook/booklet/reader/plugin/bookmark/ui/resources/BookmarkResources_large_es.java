/*
 * Supplies a short Spanish bookmark table for the large variant that reuses keys from the regular
 * Spanish bookmark bundle. It gives the button visible text, a different font size and a square
 * icon dimension, and points the list images at _large assets, three of which are loaded as icons
 * at construction.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_es extends KindleResourceBundle
{
  public BookmarkResources_large_es()
  {
    // Only the default table is assigned here; the resolution-specific tables are left as the base
    // class has them.
    this.CONTENTS_DEFAULT = new Object[][] { { "bookmark.button.text", "marcador" }, { "bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 5) }, { "bookmark.icon.dimension", new Dimension(pixVal(13.26F), pixVal(13.26F)) }, { "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png") }, { "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png") }, { "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png" }, { "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png") }, { "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png" } };
  }
}
