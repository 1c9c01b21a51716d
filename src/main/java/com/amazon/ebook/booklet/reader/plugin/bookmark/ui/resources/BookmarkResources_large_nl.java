/*
 * Supplies the large-variant Dutch bookmark values: the button text and font, a square icon size,
 * and list decoration images taken from the _large asset files. Each is a {key, value} row, and
 * the finished table is stored in the inherited CONTENTS_DEFAULT field.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class BookmarkResources_large_nl extends KindleResourceBundle
{
  @SuppressWarnings("unqualified-field-access")
  public BookmarkResources_large_nl()
  {
    // The disabled.xor, disabled.disabled and xor list images are built as icons when the
    // constructor runs, while the plain enabled and disabled list images stay path strings. The
    // button font here is size 5, one less than the size 6 in BookmarkResources_nl.
    final Object resources_600x800_167[][] = {
        {"bookmark.button.text", "bladwijzer"},
        {"bookmark.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},

        {"bookmark.icon.dimension", new Dimension(pixVal(13.26F), pixVal(13.26F))},

        {"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png")},
        {"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png")},
        {"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"},
        {"annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png")},
        {"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"},
      };
    CONTENTS_DEFAULT = resources_600x800_167;
  }
}
