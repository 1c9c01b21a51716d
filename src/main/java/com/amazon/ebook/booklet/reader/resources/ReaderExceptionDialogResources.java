/*
 * Supplies the three button captions for the reader's exception dialogs as a plain
 * ListResourceBundle backed by one static table.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources extends ListResourceBundle
{

    public ReaderExceptionDialogResources()
    {
    }

    public Object[][] getContents()
    {
        return buttonTexts;
    }

    /**
     * Each row is a {key, caption} pair, matched by exact key string.
     */
    static final Object buttonTexts[][] = {
        {
            "exception.dialog.buttontext.ok", "OK"
        }, {
            "exception.dialog.buttontext.continue", "CONTINUE"
        }, {
            "exception.dialog.buttontext.home", "HOME"
        }
    };

}
