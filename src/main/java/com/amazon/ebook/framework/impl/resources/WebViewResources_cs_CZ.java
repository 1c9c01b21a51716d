/*
 * Czech message text for the web view's too_many_engine_restarts error key, returned through the
 * standard ListResourceBundle lookup.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class WebViewResources_cs_CZ extends ListResourceBundle
{
    static final Object[][] contents = {
        { "messages.error.too_many_engine_restarts", "Prohlížeč nemůže zobrazit tuto stránku."},
    };

    protected Object[][] getContents() {
        return contents;
    }
}
