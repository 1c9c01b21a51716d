/*
 * Maps en_GB annotation debugger commands to single-key Character values: cycling states,
 * converting or deleting annotations, building test cases and overwriting sidecars.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AnnotationDebuggerResources_en_GB extends ListResourceBundle {

     public AnnotationDebuggerResources_en_GB() {
        super();
    }

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The seven letters are all distinct. Contents is an instance field, so it is filled when the
     * bundle is constructed, before any lookup reads it.
     */
    private Object[][] contents = {
                { "cycle.range.states", new Character( 'g' ) },
                { "cycle.annotation.states", new Character( 'a' ) },
                { "convert.annotations", new Character( 'c' ) },
                { "delete.annotations", new Character( 'd' ) },
                { "create.all.overlapping.highlight.cases", new Character( 'v' ) },
                { "create.all.note.combination.cases", new Character( 'n' ) },
                { "overwrite.sidecars", new Character( 'm' ) }
    };
}
