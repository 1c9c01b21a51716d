/*
 * Portuguese placeholders for an unknown title and author; the author entry is an empty string
 * rather than null, which ListResourceBundle would reject.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class UDLUriHandlerResources_pt extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "unknown.title", "(título ausente)" },

        { "unknown.author", "" }
    };
}
