/*
 * Spanish bundle with the bookmark tutorial's text and its image, and the image is loaded once
 * when the bundle is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * ResourceBundle for the bookmark Just in Time tutorial.
 */
public class BookmarkResources_es extends KindleResourceBundle
{
    public BookmarkResources_es()
    {
        // The image is resolved through this class's getResource with an absolute path starting
        // with "/". The table stores the loaded icon, not the path.
        CONTENTS_DEFAULT = new Object[][]{
                {"jitt.tutorial.bookmark.text", "Marcador de posici\u00f3n para texto del tutorial de marcadores"},
                {"jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))}
        };

        CONTENTS_600x800_167 = new Object[0][0];

        CONTENTS_758x1024_212 = new Object[0][0];

        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
