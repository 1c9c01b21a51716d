/*
 * German export-notes tutorial text for the large variant, with the same key and wording as the
 * bundle without the large suffix.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_de extends KindleResourceBundle {
    {
        // Editing this text does not change the bundle without the large suffix, so both entries
        // must be edited to keep them alike.
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.export.notes.icon.text", "Exportiere einfach Notizen und Markierungen aus diesem Buch. Tippe oben auf dieses Symbol und wähle „Notizen“ aus, um zu beginnen."},
        };
    }
}
