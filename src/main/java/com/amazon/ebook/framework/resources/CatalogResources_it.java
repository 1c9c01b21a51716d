/*
 * Italian-locale catalog setting, holding only the collator strength read through getContents.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CatalogResources_it extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Passed to java.text.Collator.setStrength, 2 equals Collator.TERTIARY.
     */
    static  final Object contents[][] =
    {
        {
            "catalog.util.collator.strength", new Integer(2)
        }
    };
}
