/*
 * German tutorial text pointing to the icon for exporting notes and highlights from the current
 * book.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_de extends KindleResourceBundle {
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.export.notes.icon.text", "Exportiere einfach Notizen und Markierungen aus diesem Buch. Tippe oben auf dieses Symbol und wähle „Notizen“ aus, um zu beginnen."},
        };
    }
}
