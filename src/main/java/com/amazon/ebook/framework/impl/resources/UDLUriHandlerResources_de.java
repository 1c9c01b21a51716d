/*
 * Supplies fallback values for an unknown title, the German text "(Titel fehlt)", and for an
 * unknown author.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class UDLUriHandlerResources_de extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents = {
        {"unknown.title", "(Titel fehlt)"},
        {"unknown.author", ""}
    };
}
