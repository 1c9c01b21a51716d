/*
 * Same export notes tutorial text as the standard bundle, except that Go To is written in title
 * case; only the default table is set.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_en_GB extends KindleResourceBundle {

    public ExportNotesTutorialResources_large_en_GB() {
        CONTENTS_DEFAULT = new Object[][] {
	    { "jitt.tutorial.export.notes.goto.text",
		    "Easily export your notes and highlights from this book. Tap Go To above and choose Notes to start." }, };
    }
}
