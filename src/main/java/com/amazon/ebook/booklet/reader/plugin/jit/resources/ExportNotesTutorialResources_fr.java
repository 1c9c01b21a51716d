/*
 * Holds the single French tutorial text that points the reader to the export-notes icon; the large
 * variant holds the same key with identical text.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_fr extends KindleResourceBundle {

    public ExportNotesTutorialResources_fr() {
        CONTENTS_DEFAULT = new Object[][] { 
                { "jitt.tutorial.export.notes.icon.text", "Exportez facilement vos notes et surlignements de ce livre. Touchez lʼicône ci-dessus et choisissez Notes pour commencer." } 
        };
    }
}
