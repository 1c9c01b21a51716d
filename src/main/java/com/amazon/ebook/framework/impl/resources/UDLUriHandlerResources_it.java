package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * UDLUriHandlerResources_it is the Italian resource bundle
 */
public class UDLUriHandlerResources_it extends ListResourceBundle
{

    /** @see ListResourceBundle#getContents() */
    protected Object[][] getContents()
    {
        // This returns the shared static table that ListResourceBundle reads when the bundle is
        // first used.
        return contents;
    }

    /**
     * The unknown.author entry holds an empty string rather than being left out. That way a lookup
     * finds the key and returns a value instead of throwing MissingResourceException.
     */
    static final Object[][] contents = {
        { "unknown.title", "(titolo mancante)" },                                          // LOCALIZE THIS
           { "unknown.author", "" }                                 // LOCALIZE THIS (empty)
    };
}
