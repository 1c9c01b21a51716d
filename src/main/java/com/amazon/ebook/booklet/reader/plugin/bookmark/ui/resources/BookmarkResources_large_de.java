/*
 * Supplies German text, a bold dialog font, a square icon size and bookmark-list decoration images
 * for a large-layout bookmark control, all as key/value pairs in the default table that the
 * constructor builds.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class BookmarkResources_large_de extends KindleResourceBundle {
    public BookmarkResources_large_de() {
        // Only the default table is filled. The two xor keys and the disabled-disabled key hold
        // objects from createImageIcon, while the plain enabled and disabled keys hold path
        // strings, so readers must cast each key to its own type.
        CONTENTS_DEFAULT = new Object[][] {
            { "bookmark.button.text", "Lesezeichen setzen" },
            { "bookmark.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
            { "bookmark.icon.dimension", new Dimension(pixVal(13.26f), pixVal(13.26f))},
            { "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png") },
            { "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png") },
            { "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png" },
            { "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png") },          
            { "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png" },

        };
    }
}
