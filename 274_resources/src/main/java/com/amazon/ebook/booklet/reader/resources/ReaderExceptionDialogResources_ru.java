/*
 * Supplies the Russian button labels for the reader's exception dialog as a ListResourceBundle,
 * whose getContents hands back one static key/value table.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 * Resources of the exception dialog
 */
public class ReaderExceptionDialogResources_ru extends ListResourceBundle {
    public ReaderExceptionDialogResources_ru() {
        super();
    }

    @Override
    public Object[][] getContents() {
        return(CONTENTS_DEFAULT);
    }

    /**
     * Each row is a key and a String value, and lookups use the key exactly as written.
     */
    static final Object[][] CONTENTS_DEFAULT = {
        
        { "exception.dialog.buttontext.ok", "OK" },
        { "exception.dialog.buttontext.continue", "ПРОДОЛЖИТЬ" },
        { "exception.dialog.buttontext.home", "ДОМАШНИЙ ЭКРАН" },
        
    };
}
