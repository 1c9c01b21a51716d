/*
 * Supplies the French large-layout bookmark resources as one default key-value table: the button
 * label and font, a square icon size and the bookmark-list decoration images.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_fr extends KindleResourceBundle {
    public BookmarkResources_large_fr() {
        // The plain list and disabled-list images are stored as path strings, while the XOR and
        // disabled.disabled variants are built with createImageIcon, so code reading a key must
        // expect that key's type; no per-resolution table is assigned here.
        this.CONTENTS_DEFAULT = new Object[][]{{"bookmark.button.text", "signet"}, {"bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 5)}, {"bookmark.icon.dimension", new Dimension(pixVal(13.26f), pixVal(13.26f))}, {"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png")}, {"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png")}, {"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"}, {"annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png")}, {"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"}};
    }
}
