/*
 * Maps content-type identifiers to Spanish display names, for example newspaper to Periódico and
 * kcollection to Colección.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Provide the locale-specific translations for Metadata classes .
 */

public class MetadataResources_es extends ListResourceBundle
{

    /**
     * Keys are matched exactly as callers pass them. A few values are left as they are, such as
     * now_now and audio. If a key is missing here and in every parent bundle, getString throws
     * MissingResourceException.
     */
    final static Object[][] contents = {
            
            { "ebook",         "eBook" },
            { "newspaper",     "Peri\u00f3dico" },
            { "magazine",      "Revista" },
            { "now_now",       "Now Now" },
            { "feed",          "Canal de noticias" },
            { "message",       "Mensaje" },
            { "dictionary",    "Diccionario" },
            { "group",         "Grupo" },
            { "dynamicapp",    "Widget" },
            { "kcollection",   "Colecci\u00f3n" },
            { "audible",       "Audiolibro" },
            { "audio",         "Audio" },            
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
