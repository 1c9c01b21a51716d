/*
 * Gives the German label for a popular highlight annotation through the standard
 * ListResourceBundle key lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_de
    extends ListResourceBundle
{

    public PopularHighlightsResources_de()
    {
    }

    public Object[][] getContents()
    {
        // Returns the shared static array itself on each call.
        return RH;
    }

    static final Object RH[][] = {
        {
            "annotation.label", "Beliebte Markierung"
        }
    };

}
