/*
 * Holds one German message, under a single key, stating that the web browser cannot display this
 * web page.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class WebViewResources_de extends ListResourceBundle {
    static final Object[][] contents = {
        {"messages.error.too_many_engine_restarts", "Der Webbrowser kann diese Webseite nicht anzeigen."}
    };

    protected Object[][] getContents() {
        return contents;
    }
}
