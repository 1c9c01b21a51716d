/*
 * Supplies Chinese bookmark resources for the large variant, filling only the default table: a
 * button label and bold font (style 1 is Font.BOLD), a square icon size, and list icons.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class BookmarkResources_large_zh extends KindleResourceBundle {

	public BookmarkResources_large_zh() {
		// Image values mix types: the xor and disabled.disabled keys hold ImageIcon objects built
		// here, while the others hold path strings, so each key must be read as its own type.
		CONTENTS_DEFAULT = (new Object[][] {
				{"bookmark.button.text", "书签"},
				{"bookmark.button.font", FontCache.getInstance().getFont("dialog", 1, 5)},
				{"bookmark.icon.dimension", new Dimension(pixVal(13.26f), pixVal(13.26f))},
				{"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png")},
				{"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png")},
				{"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"},
				{"annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png")},
				{"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"},
			});
	}
}
