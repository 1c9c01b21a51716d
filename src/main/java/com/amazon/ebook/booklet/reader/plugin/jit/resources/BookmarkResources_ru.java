/*
 * Supplies the bookmark tutorial's text and image as keyed entries, which the constructor places
 * in CONTENTS_DEFAULT while the three other tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for the Bookmark Tutorial.
 * These text strings include basic information on how to use bookmarks
 */
public class BookmarkResources_ru extends KindleResourceBundle
{
    /**
     * Key for the tutorial text to display
     */
    public final static String JITT_TUTORIAL_BOOKMARK_TEXT = "jitt.tutorial.bookmark.text";

    /**
     * The icon is loaded once, at construction, from an absolute classpath path, so it resolves
     * from the classpath root rather than this class's package; Class.getResource returns null
     * when that file is absent.
     */
    public final static String JITT_TUTORIAL_BOOKMARK_IMAGE = "jitt.tutorial.bookmark.image";
    
    
    public BookmarkResources_ru()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {
                JITT_TUTORIAL_BOOKMARK_TEXT,
                "Здесь будет текст для инструкций по использованию закладок",
            },
            {
                JITT_TUTORIAL_BOOKMARK_IMAGE,
                ImageUtils.loadImageIcon( getClass().getResource( "/com/amazon/ebook/reader/assets/Bookworm.png" ) )
            }    
        };

        CONTENTS_600x800_167 = new Object[][] {
            
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
            
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
            
        };            
    }
}
