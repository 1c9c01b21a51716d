/*
 * Holds the Spanish labels for the cursor options overlay as plain string pairs read through
 * getContents.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.cursoroptions.resources;

import java.util.ListResourceBundle;

public class CursorOptionsResources_es extends ListResourceBundle {
	/**
	 * Get all contents
	 *
	 * @return contents
	 */
	protected Object[][] getContents() {
		// Keeps getContents protected, as ListResourceBundle declares it, and returns the static
		// table itself.
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
    	{"full.definition", "definición completa"}, 
    	{"cancel", "cancelar"}, 
    	{"highlight.start", "comenzar subrayado"}, 
    	{"highlight.end", "terminar subrayado"}, 
    	{"highlight.delete", "eliminar subrayado"}, 
    	{"note.delete", "eliminar nota"}, 
    	{"share", "compartir"},
    	{"create.note", "crear nota"},
	    {"follow", "seguir enlace"}
    };
}
