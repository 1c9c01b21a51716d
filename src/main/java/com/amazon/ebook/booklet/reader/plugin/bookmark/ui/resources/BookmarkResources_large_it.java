/*
 * Holds a short Italian table for the large variant of the bookmark UI, reusing keys that
 * BookmarkResources_it also defines. It gives a visible button label, a different button font, a
 * square icon size and the _large image files. Unlike the regular bundle, it assigns only
 * CONTENTS_DEFAULT and does not touch the three resolution-named tables.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_it extends KindleResourceBundle
{
	public BookmarkResources_large_it()
	{
		// Each key here holds the same value type as in the regular bundle, whether path string,
		// createImageIcon result, Dimension or font. Code reading one of these keys therefore gets
		// the same type from either class.
		CONTENTS_DEFAULT = new Object[][]
	    {
				{"bookmark.button.text", "contrassegna"},
				{"bookmark.button.font",FontCache.getInstance().getFont("dialog", 1, 5)},
				{"bookmark.icon.dimension", new Dimension(pixVal(13.26F), pixVal(13.26F))},
				{"annotation.decoration.bookmark.list.img.disabled.xor",createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png")},
				{"annotation.decoration.bookmark.list.img.disabled.disabled",createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png")},
				{"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"},
				{"annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png")},
				{"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"}
	    };
	}
}
