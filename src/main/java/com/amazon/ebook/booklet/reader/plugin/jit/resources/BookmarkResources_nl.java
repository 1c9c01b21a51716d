/*
 * Supplies the Dutch tutorial text and an icon for the bookmark tutorial, loaded into the default
 * table when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class BookmarkResources_nl extends KindleResourceBundle
{
    /** Instantiates a new resource file */
    public BookmarkResources_nl()
    {
        // The image path starts with "/", so Class.getResource resolves it from the classpath root
        // whatever this class's package is. The icon is loaded again each time an instance is
        // constructed.
        CONTENTS_DEFAULT = new Object[][] {
            {"jitt.tutorial.bookmark.text", "Plaatshouder voor tekst van bladwijzertutorial"},
            {"jitt.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
