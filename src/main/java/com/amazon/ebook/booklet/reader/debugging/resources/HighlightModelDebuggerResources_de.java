/*
 * Maps the single key dump.line.state to the Character 'd' for German-locale lookups.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class HighlightModelDebuggerResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    private Object[][] contents = {
        
        { "dump.line.state", new Character('d') },
    };
}
