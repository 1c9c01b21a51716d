/*
 * Supplies the Spanish text shown for an item with an unknown title, plus an unknown-author entry,
 * through ResourceBundle key lookup.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class UDLUriHandlerResources_es extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object[][] CONTENTS = new Object[][] {
        { "unknown.title", "(falta el título)" },
        { "unknown.author", "" },
    };

}
