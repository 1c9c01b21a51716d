/*
 * Supplies a reduced set of bookmark resources for the large variant: a button text with a smaller
 * bold font, a square icon dimension, and list images that point at _large assets. Each image key
 * keeps the stored type it has in the default bookmark table, either a path string or a
 * createImageIcon result, so code that casts by key works with either bundle. Only
 * CONTENTS_DEFAULT is filled; the screen-size tables are not assigned here.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class BookmarkResources_large extends KindleResourceBundle {
    public BookmarkResources_large() {
    CONTENTS_DEFAULT = new Object[][]
    {
        { "bookmark.button.text",                                       "bookmark" },
        { "bookmark.button.font",                                       FontCache.getInstance().getFont( "dialog", Font.BOLD, 5 ) },
        { "bookmark.icon.dimension",                                    new Dimension( pixVal( 13.26f ), pixVal( 13.26f ) ) }, 
        { "annotation.decoration.bookmark.list.img.disabled.xor",       createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png" ) },
        { "annotation.decoration.bookmark.list.img.disabled.disabled",  createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png" ) },
        { "annotation.decoration.bookmark.list.img.disabled",           "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png" },
        { "annotation.decoration.bookmark.list.img.xor",                createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png" ) },
        { "annotation.decoration.bookmark.list.img",                    "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png" }
     };
    }
}
