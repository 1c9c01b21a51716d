/*
 * Italian yes/no button labels, served as a ListResourceBundle.
 */
package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

public class XymlResources_it extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each row pairs a lookup key with its Italian text; getContents returns this table.
     */
    final static Object[][] CONTENTS = { 
        // general
        { "button.yes.text",                    "s\u00ec" },           // yes button text
        { "button.no.text",                     "no" },                // no button text


    };
}
