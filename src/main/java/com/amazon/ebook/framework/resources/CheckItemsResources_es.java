/*
 * Spanish texts for the sync-and-check-content menu item: its label, a progress text, messages for
 * when the connection fails or the radio is off, and a date pattern.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_es extends ListResourceBundle
{

    /**
     * item.date.format is a MessageFormat pattern that formats argument 0 twice, first as a date
     * and then as a time, joined by a hyphen.
     */
    static final Object[][] contents = { { "progress.checking",
            "Detectando..." },
            { "wm.cant.connect.msg",
                    "Por el momento el Kindle no puede establecer la conexi\u00f3n. Vuelve a intentarlo m\u00e1s tarde." },

            { "item.body", "Sincronizar y detectar contenido" },

            { "radio.off.body",
                    "Tu radio est\u00e1 apagada. No es posible detectar contenido nuevo" },
            { "item.date.format", "{0,date}-{0,time}" } };

    public Object[][] getContents()
    {
        return contents;
    }
}
