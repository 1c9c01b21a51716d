/*
 * Holds French-locale settings for the home cursor handler: a fast-update flag and two integer
 * cursor adjustments.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeCursorHandlerResources_fr extends ListResourceBundle { 
    /**
     * The values are Boolean and Integer objects, so read them with getObject and cast.
     */
    static final Object[][] contents = {
        { "home.cursor.handler.use.fast.update", new Boolean(true) },
        
        { "home.cursor.handler.cursor.update.offset.x", new Integer(0) }, //"home gui cursor x offset update"
        { "home.cursor.handler.cursor.update.modifier", new Integer(0) }
    };

    protected Object[][] getContents() {
        return contents;
    }
}
