/*
 * Maps metadata content-type values to Czech display text, keyed by the type value itself. If a
 * type is absent here and from every parent bundle, getString throws MissingResourceException.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Provides text for display based on metadata values.
 */
public class MetadataResources_cs_CZ extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
        { "ebook", ""},
        { "newspaper", "Noviny" },
        { "magazine", "Časopis" },
        { "now_now", "Now Now" },
        { "feed", "Kanál novinek" },
        { "message", "Zpráva" },
        { "dictionary", "" },
        { "group", "Skupina" },
        { "dynamicapp", "Widget" },
        { "kcollection", "Kolekce" },
        { "audible", "" },
        { "audio", "Audio" }
    };

    /**
    * Overrides ListResourceBundle
    */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
