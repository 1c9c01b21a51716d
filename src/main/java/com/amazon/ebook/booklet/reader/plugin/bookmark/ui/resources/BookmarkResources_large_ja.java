/*
 * Japanese large-variant resource table for the bookmark UI: the constructor fills the default
 * contents with the button label and font, the icon size, and the bookmark-list decoration images
 * for each state.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_ja extends KindleResourceBundle
{
    public BookmarkResources_large_ja()
    {
        // The xor and disabled.disabled entries hold icons built here with createImageIcon, while
        // the plain img and img.disabled entries hold only resource path strings, so code reading
        // those two keys gets a String. Both icon sides use the same pixVal result, so the icon is
        // square.
        CONTENTS_DEFAULT = new Object[][] {{ "bookmark.button.text", "ブックマーク" },{ "bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 5) },{ "bookmark.icon.dimension", new Dimension(pixVal(13.26F), pixVal(13.26F)) },{ "annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png") },{ "annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png") },{ "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png" },{ "annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png") },{ "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png" } };
    }
}
