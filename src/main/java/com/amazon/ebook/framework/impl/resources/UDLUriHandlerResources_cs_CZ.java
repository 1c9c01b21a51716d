/*
 * Czech placeholder texts for a missing title or author, read by key through the standard
 * ListResourceBundle lookup.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class UDLUriHandlerResources_cs_CZ extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "unknown.title", "(neznámý název)" },
        { "unknown.author", "" },
    };
}
