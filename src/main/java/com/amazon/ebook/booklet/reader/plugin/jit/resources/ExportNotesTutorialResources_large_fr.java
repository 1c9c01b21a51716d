/*
 * Repeats ExportNotesTutorialResources_fr word for word under the large name, so any edit to the
 * text has to be made in both bundles to keep them alike.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_fr extends KindleResourceBundle
{
    public ExportNotesTutorialResources_large_fr() {
        CONTENTS_DEFAULT = new Object[][] { 
                { "jitt.tutorial.export.notes.icon.text", "Exportez facilement vos notes et surlignements de ce livre. Touchez lʼicône ci-dessus et choisissez Notes pour commencer." } 
        };
    }
}
