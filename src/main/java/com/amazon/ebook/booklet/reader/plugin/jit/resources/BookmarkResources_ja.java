/*
 * Provides the Japanese text and image for the bookmark tutorial popup.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookmarkResources_ja extends KindleResourceBundle
{
    public BookmarkResources_ja()
    {
        // The image is loaded eagerly while the bundle is built. getClass().getResource resolves
        // the leading-slash path from the classpath root and returns null if the file is absent,
        // and that result goes straight to ImageUtils.loadImageIcon.
        Object[][] contentsDefault =
        {
                // Popup nurnik text
                { "jitt.tutorial.bookmark.text", "ブックマークの使い方紹介テキストのプレースホルダー" },
                // Popup nurnik image
                { "jitt.tutorial.bookmark.image",
                        ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) } };

        Object[][] contents600x800_167 =
        {};

        Object[][] contents758x1024_212 =
        {};

        Object[][] contents1072x1448_300 =
        {};

        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
