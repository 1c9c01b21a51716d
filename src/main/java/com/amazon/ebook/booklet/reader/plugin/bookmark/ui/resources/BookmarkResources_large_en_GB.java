/*
 * Supplies an alternative set of eight bookmark resources, each of whose keys also appears in
 * BookmarkResources_en_GB. It gives a visible "bookmark" button label where that bundle has an
 * empty string, a different button font, a square 13.26 by 13.26 icon size, and _large variants of
 * the list images.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_en_GB
    extends KindleResourceBundle
{

    public BookmarkResources_large_en_GB()
    {
        // Only CONTENTS_DEFAULT is assigned here. Unlike BookmarkResources_en_GB, this class
        // leaves the other CONTENTS_ tables at whatever the superclass gives them. The XOR and
        // disabled_disabled icons are built during construction, and the rest stay as paths.
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "bookmark.button.text", "bookmark"
            }, new Object[] {
                "bookmark.button.font", FontCache.getInstance().getFont("Amazon Ember", 1, 5)
            }, new Object[] {
                "bookmark.icon.dimension", new Dimension(pixVal(13.26F), pixVal(13.26F))
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.disabled.xor", 
                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png")
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.disabled.disabled", 
                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png")
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"
            }, new Object[] {
                "annotation.decoration.bookmark.list.img.xor", 
                createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png")
            }, new Object[] {
                "annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"
            }
        });
    }
}
