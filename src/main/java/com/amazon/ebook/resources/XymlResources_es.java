/*
 * Spanish labels for the default yes/no action buttons, served through getContents from one static
 * key/value table.
 */
package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

/**
 * Xyml resources, spanish version
 *
 */
public class XymlResources_es extends ListResourceBundle {

    protected Object[][] getContents() { 
        return contents;
    }

    static final Object[][] contents = 
    {
    // Default action buttons 
        {"button.yes.text", "s\u00ed"},
        {"button.no.text", "no"},
    };
}
