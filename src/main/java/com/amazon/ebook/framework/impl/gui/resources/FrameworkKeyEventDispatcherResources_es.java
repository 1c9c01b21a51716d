/*
 * Supplies one Spanish-locale entry, mapping the "snapshot.key.char" key to the Character 'G'.
 */
package com.amazon.ebook.framework.impl.gui.resources;

import java.util.ListResourceBundle;

public class FrameworkKeyEventDispatcherResources_es extends ListResourceBundle
{
    private static Object[][] CONTENTS = new Object[][] {
        { "snapshot.key.char", new Character('G') },
    }; 
    
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
