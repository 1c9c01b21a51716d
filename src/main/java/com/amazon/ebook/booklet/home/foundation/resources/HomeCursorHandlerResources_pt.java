package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HomeCursorHandler. 
 * <p><b>Concurrency:</b> All instances of this class are not safe for 
 * multithreading.
 * 
 */

public class HomeCursorHandlerResources_pt extends ListResourceBundle {

    /**
     * Cursor tuning values for the home screen. The offset and the modifier are both zero here.
     */
    static final Object[][] CONTENTS = {
            { "home.cursor.handler.use.fast.update", new Boolean( true )},
            { "home.cursor.handler.cursor.update.offset.x", new Integer( 0 )},
            { "home.cursor.handler.cursor.update.modifier", new Integer( 0 )},
    };

    /**
     * Returns the shared static table used by ListResourceBundle for key lookup.
     */
    protected Object[][] getContents() 
    { 
        return CONTENTS; 
    }

}
