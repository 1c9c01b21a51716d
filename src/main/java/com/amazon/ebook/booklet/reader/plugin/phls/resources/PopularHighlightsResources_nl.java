/*
 * Maps the single key annotation.label to Dutch text through standard ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_nl extends ListResourceBundle
{
    static final Object[][] RH = { 
            { "annotation.label", "Populaire highlight" },
    };

    /**
     * Returns the shared static array itself on each call.
     */
    public Object[][] getContents() { return RH; } 

}


/*-------------------------------------
 * Localized Texts:
annotation.label
Populaire highlight
--------------------------------------*/
