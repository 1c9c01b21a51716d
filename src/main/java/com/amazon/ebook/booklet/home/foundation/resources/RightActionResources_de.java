/*
 * Supplies the German bundle for the right action view: two Integer offsets and the file name of
 * its default image, each served by key through ListResourceBundle lookups.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Right action view resources.
 */
public class RightActionResources_de extends ListResourceBundle
{
    static final Object[][] contents = 
    {
        {"right.action.x.offset",      new Integer( -24 )                     },
        {"right.action.y.offset",      new Integer( 38 )                      },
        {"right.action.default.image",  "Home_RightSmArrow.gif"    }
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
