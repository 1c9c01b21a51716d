/*
 * Portuguese bookmark tutorial bundle with placeholder tutorial text and an image icon in the
 * default table, and empty per-resolution tables.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookmarkResources_pt extends KindleResourceBundle
{
    public BookmarkResources_pt()
    {
        // The explicit call is the same no-argument superclass call Java would insert if it were
        // left out.
        super();

        // The image is loaded through this class's getResource, so the path is resolved on its
        // classpath.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.bookmark.text",   "Espa\u00e7o reservado para texto de tutorial de marcador" },
                { "jitt.tutorial.bookmark.image",  ImageUtils.loadImageIcon( getClass().getResource( "/com/amazon/ebook/reader/assets/Bookworm.png" ) ) }
        };

        // Each resolution table is an empty array rather than null, so it holds no entries of its
        // own for any screen size.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
