/*
 * Maps accessibility keys to Italian spoken names for the result buttons and navigation panels,
 * and leaves every size-specific table empty.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_it extends KindleResourceBundle
{

    public IteratorPanelAccessibilityResources_it()
    {
        CONTENTS_DEFAULT = (new Object[][] { 
            {"result.east.button.name", "risultato successivo"}, 
            {"result.west.button.name", "risultato precedente"}, 
            {"aria.panel.name.search", "navigazione nei risultati di ricerca"}, 
            {"aria.panel.name.xray", "navigazione nei risultati di x-ray"},
            { "aria.progress.label.text", "Risultato %s di %s. Tocca due volte per accedere all\u02bcelenco dei risultati" }
       });
       // The size tables are set to empty arrays.
       CONTENTS_600x800_167 = new Object[0][];
       CONTENTS_758x1024_212 = new Object[0][];
       CONTENTS_1072x1448_300 = new Object[0][];
    }
}
