/*
 * Supplies the single Dutch export-notes tutorial text, keyed
 * jitt.tutorial.export.notes.icon.text, in the default table set by the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
* nl localized resources
*/
public class ExportNotesTutorialResources_nl extends KindleResourceBundle
{
    /**
     * No resolution-named table is assigned here.
     */
    public ExportNotesTutorialResources_nl()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            {"jitt.tutorial.export.notes.icon.text", "Exporteer eenvoudig je notities en highlights uit dit boek. Tik op dit pictogram hierboven en kies Notities om te beginnen."},
        };

    }
}
