package com.amazon.ebook.framework.impl.gui.resources;

import java.util.ListResourceBundle;

/** 
 * 	FrameworkKeyEventDispatcherResources_it : Italian Resource Bundle for FrameworkKeyEventDispatcher
 */
public class FrameworkKeyEventDispatcherResources_it extends ListResourceBundle
{


    /**
     * Get the content
     */
    public Object[][] getContents()
    {
        // The returned array is the shared static table itself, so callers must not modify its
        // rows.
        return contents;
    }


    /**
     * This is the only key in this bundle. The value is a Character rather than a String, so a
     * lookup must use getObject and cast to Character.
     */
    private static Object[][] contents = {
            // DO NOT LOCALIZE
            { "snapshot.key.char", new Character('G') }
    };
	
}
