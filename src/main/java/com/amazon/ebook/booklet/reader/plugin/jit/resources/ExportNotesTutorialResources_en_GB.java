/*
 * Holds the single British English export notes tutorial text, which tells users to tap GO TO,
 * written in capitals, and choose Notes.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_en_GB extends KindleResourceBundle {
	
    public ExportNotesTutorialResources_en_GB() {
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.export.notes.goto.text", "Easily export your notes and highlights from this book. Tap GO TO above and choose Notes to start." },    
        };
    }
}
