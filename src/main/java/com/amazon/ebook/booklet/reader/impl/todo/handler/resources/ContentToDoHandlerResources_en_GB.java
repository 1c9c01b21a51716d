/*
 * Supplies a single downloaded-content message through a ListResourceBundle whose getContents
 * returns the shared static array.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

public class ContentToDoHandlerResources_en_GB extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return messages;
    }

    static final Object[][] messages = {
        {"content.downloaded.message",   "Pobrane pozycje"},
    };
}
