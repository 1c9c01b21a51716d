/*
 * Provides a French bookmark tutorial text and image. The image is loaded as an icon when the
 * constructor runs, by resolving a path through this class's getResource; the leading slash makes
 * that path absolute from the classpath root instead of relative to the package.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookmarkResources_fr extends KindleResourceBundle {

    public BookmarkResources_fr() {
       
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.bookmark.text", "Place holder for Bookmark Tutorial Text"},
                { "jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon( getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png") ) }
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];

    }

}
