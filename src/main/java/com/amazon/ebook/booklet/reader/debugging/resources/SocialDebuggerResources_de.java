/*
 * Maps five social-debugger keys, including a paired decrease and increase of the share delay, to
 * single Character values for German-locale lookups.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class SocialDebuggerResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Read with getObject, not getString.
     */
    private Object[][] contents = {
        
        { "cycle.states", new Character('c') },
        { "decrease.share.delay", new Character('s') },
        { "increase.share.delay", new Character('a') },
        { "toggle.sharing.enabled", new Character('d') },
        { "end.sharing.operation", new Character('e') },
    };
}
