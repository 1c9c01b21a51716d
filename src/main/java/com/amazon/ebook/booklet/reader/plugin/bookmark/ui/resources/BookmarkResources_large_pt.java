/*
 * Supplies the Portuguese bookmark button text, its font, a square icon size and the bookmark-list
 * images. All entries go into the inherited default table when the bundle is constructed, each as
 * a key and value pair.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_pt extends KindleResourceBundle {
    public BookmarkResources_large_pt() {
        // The two xor images and the disabled_disabled image are wrapped by createImageIcon, but
        // the plain disabled and enabled list keys hold only path strings, so looking those two up
        // yields a String.
        CONTENTS_DEFAULT = new Object[][]{
            {"bookmark.button.text", "marcador"},
            {"bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 5)},
            {"bookmark.icon.dimension", new Dimension(pixVal(13.26f), pixVal(13.26f))},

            {"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon(
                    "/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png")},
            {"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon(
                    "/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png")},
            {"annotation.decoration.bookmark.list.img.disabled",
                    "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"},
            {"annotation.decoration.bookmark.list.img.xor", createImageIcon(
                    "/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png")},
            {"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"},
        };
    }
}
