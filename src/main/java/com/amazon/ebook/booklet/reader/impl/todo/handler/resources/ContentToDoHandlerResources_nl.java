/*
 * Maps one key to the Dutch notice that an item finished downloading, served through
 * java.util.ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_nl extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "content.downloaded.message", "Item gedownload" }, 
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
