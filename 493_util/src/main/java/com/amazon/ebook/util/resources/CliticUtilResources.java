/*
 * Holds the base clitic separator lists; both the enclitic and mesoclitic lists are empty String
 * arrays, so locales without their own bundle get no separators.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class CliticUtilResources extends ListResourceBundle {
    private static final Object[][] contents = new Object[][] {
            { "enclitic.separator.list", new String[] {} },
            { "mesoclitic.separator.list", new String[] {} }
    };

    protected Object[][] getContents() {
        return contents;
    }
}
