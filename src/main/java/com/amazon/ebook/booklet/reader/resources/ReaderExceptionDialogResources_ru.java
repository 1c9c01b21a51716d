/*
 * Supplies Russian button captions for the reader's exception dialog: getContents returns one
 * static key-to-string table, which ListResourceBundle consults on lookup.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources_ru extends ListResourceBundle {

    static final Object[][] contents = { { "exception.dialog.buttontext.ok", "OK" },
            { "exception.dialog.buttontext.continue", "ПРОДОЛЖИТЬ" },
            { "exception.dialog.buttontext.home", "ДОМАШНИЙ ЭКРАН" } };

    public Object[][] getContents() {
        return contents;
    }

}
