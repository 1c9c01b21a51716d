/*
 * British English text for yes and no buttons.
 */
package com.amazon.ebook.resources;

import java.util.ListResourceBundle;

public class XymlResources_en_GB extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * Package-visible, so classes in this package can read the array directly.
     */
    static final Object[][] contents = new Object[][] {
            {"button.yes.text", "yes"},
            {"button.no.text", "no"}
    };
}
