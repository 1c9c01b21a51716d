/*
 * Spanish hints and the close-key label for the keyboard's symbols view; each hint is a
 * MessageFormat pattern whose {0} the caller fills in.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class KeyboardResources_es extends ListResourceBundle
{
    final static Object[][] contents = { 
            { "symbols.open.hint", "Pulsa {0} para escribir" },
            { "symbols.close.hint", "Pulsa {0} para cerrar el teclado" },
            { "symbols.close.key.label", "Hecho" }, };

    protected Object[][] getContents()
    {
        return contents;
    }
}
