/*
 * Portuguese text for the message shown when an item has been downloaded, kept as a single keyed
 * entry.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_pt extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
        { "content.downloaded.message", "Item baixado"},
    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
