package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Placeholder tutorial text and image for bookmarks. The image is loaded from the classpath when
 * the bundle is built.
 */
public class BookmarkResources_en_GB extends KindleResourceBundle {
    
    public BookmarkResources_en_GB() {
	super();

        CONTENTS_DEFAULT = new Object[][] {
	    { "jitt.tutorial.bookmark.text", "Place holder for Bookmark Tutorial Text" },
	    { "jitt.tutorial.bookmark.image",
	        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) }, };

        CONTENTS_600x800_167 = new Object[][] {
	    // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][] {
	    // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][] {
	    // There are no resolution-specific resources in this bundle.
        };
    }
}
