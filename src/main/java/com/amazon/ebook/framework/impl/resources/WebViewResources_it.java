package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * WebViewResources_it is the Italian resource bundle for the web view
 */
public class WebViewResources_it extends ListResourceBundle
{
    /**
     * The table is declared before getContents. Static initialisation runs in the order of
     * declaration, so the table is ready before any call.
     */
    static final Object[][] contents = {
        { "messages.error.too_many_engine_restarts", "Impossibile visualizzare la pagina tramite il Web Browser." } // LOCALIZE
    };

    /** @see ListResourceBundle#getContents() */
    protected Object[][] getContents()
    {
        // This returns the shared static table that ListResourceBundle reads when the bundle is
        // first used.
        return contents;
    }
}
