/*
 * German bookmark tutorial bundle with one text entry and one image icon in the default table,
 * while the three per-resolution tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * The image is loaded through the class resource path each time the bundle is created.
 */
public class BookmarkResources_de extends KindleResourceBundle {
    {
        // Set in an instance initializer, which runs during construction after the superclass
        // constructor, so the tables are filled before the instance is returned.
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.bookmark.text", "Platzhalter für den Tutorial-Text zur Funktion „Lesezeichen“"},
            { "jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) },
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
