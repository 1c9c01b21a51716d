/*
 * Portuguese-locale bundle holding a single catalog setting, a boxed Integer collator strength,
 * served through getContents.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CatalogResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        { "catalog.util.collator.strength", new Integer(2) }
    };

}
