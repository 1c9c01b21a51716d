/*
 * Supplies en_GB values for a definition-matching heuristic through the standard
 * ListResourceBundle key lookup: an integer comparison strength and an ellipsis ending string.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public
class BestDefinitionHeuristicResources_en_GB
    extends ListResourceBundle
{

    private static final Object[][] CONTENTS = {
        { "comparison.strength", new Integer(1) },
        { "ending.ellipsis", "..." }
    };


    //------------------------------------------------------------
    // ListResourceBundle overrides
    //
    protected Object[][]
    getContents()
    {
        // Returns the shared array itself; ListResourceBundle reads it once to build its key map.
        return CONTENTS;
    }



}
