/*
 * Maps one error key to the Spanish message saying the browser cannot show the web page, for
 * ResourceBundle lookup.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class WebViewResources_es extends java.util.ListResourceBundle
{
    static final Object[][] CONTENTS = new Object[][] {
        {"messages.error.too_many_engine_restarts", "El navegador no puede mostrar esta página web."},
    };

    protected Object[][] getContents()
    {
        return CONTENTS;    
    }

}
