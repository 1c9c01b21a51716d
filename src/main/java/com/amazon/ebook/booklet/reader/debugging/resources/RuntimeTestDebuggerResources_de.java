/*
 * Maps three runtime-test debugger keys to single Character values for German-locale lookups.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class RuntimeTestDebuggerResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Read these with getObject; getString would throw ClassCastException.
     */
    private Object[][] contents = {
        { "restart.framework.with.test.booklet", new Character('f') },
        { "cycle.test", new Character('s') },
        { "run.test", new Character('x') },
    };
}
