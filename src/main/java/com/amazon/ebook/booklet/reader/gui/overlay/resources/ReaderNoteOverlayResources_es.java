/*
 * Supplies Spanish-locale button labels, an error message and Integer button settings for the note
 * overlay.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderNoteOverlayResources_es extends ListResourceBundle {
	public Object[][] getContents() {
		return CONTENTS;
	}

  /**
   * New and existing notes get separate button counts, 4 and 5, under distinct keys.
   */
  private static final Object[][] CONTENTS = {
    {"save.note.button.text", "guardar"}, 
    {"save.and.share.button.text", "compartir"},
    {"delete.button.text", "eliminar"},
	{"button.width", new Integer(-1)},
	{"shortcut.text", ""},
    {"clear.text", ""},
    {"empty.note.error", "No puedes guardar una nota vacía."},
    {"button.number.new.note", new Integer(4)},
    {"button.number.existing.note", new Integer(5)},	
  };
}
