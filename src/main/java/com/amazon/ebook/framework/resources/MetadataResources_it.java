/*
 * Maps content-type keys to Italian display names for item metadata. Some names, such as "Now
 * Now", "Widget" and "Audio", stay unchanged.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class MetadataResources_it extends ListResourceBundle  
{
    /**
     * A key with no entry here makes ResourceBundle.getString throw MissingResourceException,
     * unless a parent bundle supplies it.
     */
    static final Object[][] contents =
    {
        { "ebook",    "eBook" },
        { "newspaper",    "Giornale" },
        { "magazine",    "Rivista" },
        { "now_now",    "Now Now" },
        { "feed",    "News feed" },
        { "message",    "Messaggio" },
        { "dictionary", "Dizionario" },
        { "group", "Gruppo" },
        { "dynamicapp", "Widget" },
        { "kcollection", "Raccolta" },
        { "audible", "Audio libro" },
        { "audio", "Audio" },
    };

    protected Object[][] getContents() 
    {      
        return contents;
    }
}
