/*
 * Spanish text for the export-notes tutorial prompt, held under a single key.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * ResourceBundle for the export notes Just in Time tutorial.
 */
public class ExportNotesTutorialResources_es extends KindleResourceBundle
{
    public ExportNotesTutorialResources_es()
    {
        // Only CONTENTS_DEFAULT is set, and its key and text match
        // ExportNotesTutorialResources_large_es exactly.
        CONTENTS_DEFAULT = new Object[][]{
                {"jitt.tutorial.export.notes.icon.text", "Exporta con facilidad las notas y los subrayados de este libro. Pulsa este icono y selecciona Notas para empezar."}
        };
    }
}
