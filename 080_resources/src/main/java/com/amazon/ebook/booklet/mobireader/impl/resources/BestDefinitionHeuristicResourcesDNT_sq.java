/*
 * Serves a fixed two-entry resource table through ListResourceBundle lookup: an integer comparison
 * strength of 1 and a three-dot ending string.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class BestDefinitionHeuristicResourcesDNT_sq extends ListResourceBundle
{
    private static final Object[][] CONTENTS;
    
    @Override
    protected Object[][] getContents() {
        return BestDefinitionHeuristicResourcesDNT_sq.CONTENTS;
    }
    
    static {
        // Built once in the static initializer, so each getContents call returns the same array.
        final Object[][] contents = new Object[2][];
        contents[0] = new Object[] { "comparison.strength", new Integer(1) };
        contents[1] = new Object[] { "ending.ellipsis", "..." };
        CONTENTS = contents;
    }
}
