/*
 * Supplies Russian bookmark resources whose image assets carry the _large suffix. The constructor
 * fills the inherited CONTENTS_DEFAULT table with key/value rows for the bookmark button text and
 * font, the bookmark icon size and the bookmark-list decoration images.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class BookmarkResources_large_ru extends KindleResourceBundle
{

	public BookmarkResources_large_ru()
	{

	// Only CONTENTS_DEFAULT is assigned here. The icon dimension passes 13.26f through pixVal for
	// both width and height, so it comes out square. The .xor and .disabled.disabled rows hold
	// icons built by createImageIcon when the bundle is constructed, while the plain and .disabled
	// rows hold path strings, so each key must be read back as its own type.
	CONTENTS_DEFAULT = new Object[][]
	{
		{ "bookmark.button.text", "\u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0430" },
		{ "bookmark.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 5 ) },
		{ "bookmark.icon.dimension",
			new Dimension( pixVal(13.26f), pixVal(13.26f) )
		},
		{ "annotation.decoration.bookmark.list.img.disabled.xor",
			createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR_large.png" )
		},
		{ "annotation.decoration.bookmark.list.img.disabled.disabled",
			createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled_large.png" )
		},
		{ "annotation.decoration.bookmark.list.img.disabled",
			"/com/amazon/ebook/reader/assets/bookmarkListDisabled_large.png"
		},
		{ "annotation.decoration.bookmark.list.img.xor",
			createImageIcon( "/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR_large.png" )
		},
		{ "annotation.decoration.bookmark.list.img",
			"/com/amazon/ebook/reader/assets/bookmarkListEnabled_large.png"
		}
		};
	}
}
