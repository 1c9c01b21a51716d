/*
 * Chinese bookmark tutorial entries: a text string and an icon that is loaded each time the bundle
 * is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookmarkResources_zh extends KindleResourceBundle
{
    public BookmarkResources_zh()
    {
        // The leading slash makes getResource resolve the image path from the classpath root, not
        // from this package.
        CONTENTS_DEFAULT = new Object[][] {
        	{"jitt.tutorial.bookmark.text", "书签教程文本占位符"},
        	{"jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
        };

        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
