/*
 * Gives the Spanish accessible names for the result navigation buttons and panels, plus the
 * progress announcement text, all in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_es extends KindleResourceBundle
{
    public IteratorPanelAccessibilityResources_es()
    {
        // The progress label fills its two %s slots in order, so with String.format, arguments 3
        // and 12 read "Resultado 3 de 12". Callers must therefore pass the values in that order.
        CONTENTS_DEFAULT = new Object[][]{
                {"result.east.button.name", "resultado siguiente"},
                {"result.west.button.name", "resultado anterior"},
                {"aria.panel.name.search", "navegaci\u00f3n por los resultados de la b\u00fasqueda"},
                {"aria.panel.name.xray", "navegaci\u00f3n por los resultados de X-Ray"},
                {"aria.progress.label.text", "Resultado %s de %s. Pulsa aqu\u00ed dos veces para ir a la lista de resultados"}
        };
        
        // These three size-named tables hold no rows in this bundle.
        CONTENTS_600x800_167 = new Object[0][0]; // es
        
        CONTENTS_758x1024_212 = new Object[0][0]; // es
        
        CONTENTS_1072x1448_300 = new Object[0][0]; // es
    }
}
