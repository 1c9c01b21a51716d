/*
 * Maps French note-card strings by key through ListResourceBundle, which reads the pairs that
 * getContents returns. One entry holds an int array instead of text, and the label pattern takes
 * one MessageFormat argument.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_fr extends ListResourceBundle {
	static final Object[][] contents = {
			{ "notescard.title", "Note"},
			{"notescard.label", "Note {0}"},
			{"notescard.view.annotation.text", "TOUTES LES NOTES"},
            {"select.note.label", "Ajouter une note"},
            {"select.note.share", "PARTAGER"},
            {"select.note.commandbar.rowsAndColumns", new int[] {2,2}}
	};
	
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
