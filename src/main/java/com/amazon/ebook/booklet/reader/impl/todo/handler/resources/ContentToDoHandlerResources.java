package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle that contains the content to-do handler text keys.
 *
 */
public class ContentToDoHandlerResources extends ListResourceBundle {
    /**
     * Holds the text resources
     */
    static final Object[][] contents =
    {
        {"content.downloaded.message", "Item Downloaded"}, //$NON-NLS-1$,
    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array, so changing it changes the bundle for every user.
        return contents;
    }
}
