/*
 * German-locale bundle whose getContents gives ListResourceBundle the key/value table it looks
 * keys up in.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class BestDefinitionHeuristicResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
    
    /**
     * The Integer entry has to be read with getObject, because getString on it throws
     * ClassCastException.
     */
    private static final Object[][] CONTENTS =  new Object[][] {
            { "comparison.strength", new Integer(1) },
            { "ending.ellipsis",     "..."           }
    };
}
