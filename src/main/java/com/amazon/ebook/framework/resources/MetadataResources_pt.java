/*
 * Maps item type keys to Portuguese display names, for example "kcollection" to "Coleção".
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class MetadataResources_pt extends ListResourceBundle {

    /**
     * Lookups match these keys exactly and case-sensitively. A type with no row here falls back to
     * the parent bundle, or raises MissingResourceException if none has it.
     */
    static final Object[][] contents = {
        { "ebook", "EBook"  },
        { "newspaper", "Jornal" },
        { "magazine", "Revista" },
        { "now_now", "Now Now" },
        { "feed", "Suprimentos de notícias" },
        { "message", "Mensagem" },
        { "dictionary", "Dicionário" },
        { "group", "Grupo" },
        { "dynamicapp", "Widget" },
        { "kcollection", "Coleção" },
        { "audible", "Audiolivro" },
        { "audio", "Audio" }
    };
    
    protected Object[][] getContents() {
        return contents;
    }

}
