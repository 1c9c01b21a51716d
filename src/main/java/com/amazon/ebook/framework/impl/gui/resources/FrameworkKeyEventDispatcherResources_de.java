/*
 * Maps the one key snapshot.key.char to the Character 'G' for German locales, so callers must read
 * it with getObject.
 */
package com.amazon.ebook.framework.impl.gui.resources;

import java.util.ListResourceBundle;

public class FrameworkKeyEventDispatcherResources_de extends ListResourceBundle
{
    private static Object[][] contents = {
            {"snapshot.key.char", new Character('G')}};

    public Object[][] getContents()
    {
        return contents;
    }
}
