/*
 * Provides the Dutch accessible names and a spoken progress label for the result navigation panel,
 * set into the default table by the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class IteratorPanelAccessibilityResources_nl extends KindleResourceBundle
{
    /** Instantiates a new resource table */
    public IteratorPanelAccessibilityResources_nl()
    {
        // The progress label uses two printf-style %s slots, filled in order; the arguments 3 and
        // 10 give "Resultaat 3 van 10. Dubbeltik ...".
        CONTENTS_DEFAULT = new Object[][]
        {
            {"result.east.button.name", "volgend resultaat"},
            {"result.west.button.name", "vorig resultaat"},
            {"aria.panel.name.search","navigatie zoekresultaten"},
            {"aria.panel.name.xray","navigatie resultaten x-ray"},
            {"aria.progress.label.text","Resultaat %s van %s. Dubbeltik om naar de lijst met resultaten te gaan"},
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
