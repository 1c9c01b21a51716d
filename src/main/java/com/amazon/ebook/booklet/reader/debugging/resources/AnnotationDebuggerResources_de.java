/*
 * Maps seven annotation-debugger keys to single Character values for German-locale lookups through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AnnotationDebuggerResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Each bundle instance builds its own array, and because the values are Characters, getString
     * on any key throws ClassCastException, so read them with getObject.
     */
    private Object[][] contents = {
        
        { "cycle.range.states", new Character('g') },
        { "cycle.annotation.states", new Character('a') },
        { "convert.annotations", new Character('c') },
        { "delete.annotations", new Character('d') },
        { "create.all.overlapping.highlight.cases", new Character('v') },
        { "create.all.note.combination.cases", new Character('n') },
        { "overwrite.sidecars", new Character('m') },
    };
}
