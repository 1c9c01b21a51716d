/*
 * Maps three debugger keys to single Character values for German-locale lookups.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AmazonReadingDebuggerPluginResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Values are Characters, so getString throws ClassCastException; read them with getObject.
     */
    private Object[][] contents = {
        
        { "display.help", new Character('h') },
        { "cycle.debuggers", new Character('z') },
        { "book.info", new Character('b') },
    };
}
