package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import java.util.ListResourceBundle;

/**
 * The file contains resources that are specific to the content to-do handler.
 */
public class ContentToDoHandlerResources_sq extends ListResourceBundle {
    /**
     * A single key-value row; looking up any key not listed here falls through to the parent
     * bundle or fails with MissingResourceException.
     */
    static final Object[][] contents = {
        {"content.downloaded.message", "27675\u300c\u00cct\u00e8m D\u00f2wnl\u00f3\u00e0d\u00e9d\u300d" },
    };

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the bundle
     * for every user.
     */
    public Object[][] getContents() {
        return contents;
    }
}
