/*
 * The single German text for the content.downloaded.message key, served by ListResourceBundle from
 * a static table.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_de extends ListResourceBundle {

    static final Object[][] contents = {

            { "content.downloaded.message", "Inhalt wurde heruntergeladen" },

    };

    @Override
    public Object[][] getContents() {
        return contents;
    }

}
