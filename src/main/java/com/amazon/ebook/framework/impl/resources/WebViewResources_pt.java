package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * Contains all user-facing strings in the web view of the native application.
 * 
 */
public class WebViewResources_pt extends ListResourceBundle
{
    /**
     * This key uses underscores, unlike the dotted keys elsewhere, and lookups must match it
     * exactly.
     */
    static final Object[][] contents = {
        { "messages.error.too_many_engine_restarts", "O navegador da web não consegue exibir esta página da web." },
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
