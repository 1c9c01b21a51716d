package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Configuration for the best definition heuristic.  Do NOT translate.
 */
public class BestDefinitionHeuristicResourcesDNT_sq extends
        ListResourceBundle {

    /**
     * Strength is an Integer; the ellipsis stays fixed for every locale.
     */
    private static final Object[][] CONTENTS = {
        { "comparison.strength", 
            new Integer(1) },
        { "ending.ellipsis", 
            "...",  //NOT LOCALIZABLE
        }
    };

    /*
     *  (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared array itself, not a copy.
        return CONTENTS;
    }

}
