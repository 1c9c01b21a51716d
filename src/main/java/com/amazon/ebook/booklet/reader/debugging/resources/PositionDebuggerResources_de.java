/*
 * Maps five position-debugger dump keys to single Character values for German-locale lookups
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class PositionDebuggerResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Values are Characters, not Strings, so fetch them with getObject rather than getString.
     */
    private Object[][] contents = {
        
        { "dump.page.intervals", new Character('s') },
        { "dump.erl.and.length", new Character('k') },
        { "dump.cursor.state", new Character('c') },
        { "dump.element.at.cursor", new Character('l') },
        { "dump.table.of.contents.at.cursor", new Character('n') },
    };
}
