/*
 * Provides one Italian "item downloaded" message as a single-entry ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

/**
 * Localized resources.
 * 
 */
public class ContentToDoHandlerResources_it extends ListResourceBundle {
    /**
     * The trailing commas are legal in Java arrays and add no entries.
     */
    static final Object[][] contents = {
            { "content.downloaded.message", "Elemento scaricato", },
    };

    public Object[][] getContents() {
        return contents;
    }
}
