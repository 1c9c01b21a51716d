/*
 * Holds the Dutch export-notes tutorial text in the default table; its one entry matches
 * ExportNotesTutorialResources_nl word for word.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_nl extends KindleResourceBundle
{
    /**
     * Assigns only CONTENTS_DEFAULT; no resolution-named table is set.
     */
    public ExportNotesTutorialResources_large_nl()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            {"jitt.tutorial.export.notes.icon.text", "Exporteer eenvoudig je notities en highlights uit dit boek. Tik op dit pictogram hierboven en kies Notities om te beginnen."},

        };

    }
}
