/*
 * Spanish export-notes tutorial prompt, identical in key and text to
 * ExportNotesTutorialResources_es.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * ResourceBundle for the export notes Just in Time tutorial.
 */
public class ExportNotesTutorialResources_large_es extends KindleResourceBundle
{
    public ExportNotesTutorialResources_large_es()
    {
        // Only CONTENTS_DEFAULT is assigned, so changing this text alone leaves the two bundles
        // out of step.
        CONTENTS_DEFAULT = new Object[][]{
                {"jitt.tutorial.export.notes.icon.text", "Exporta con facilidad las notas y los subrayados de este libro. Pulsa este icono y selecciona Notas para empezar."}
        };
    }
}
