/*
 * Maps cursor-hint keys to prebuilt CursorHint objects with Spanish text for the Spanish locale.
 * ResourceBundle lookups reach the table through getContents, and the caller receives the
 * CursorHint instance stored here rather than a string. Keys are grouped by what the cursor is
 * over (annotations, highlights, links and subscribed highlights), often with keyboard and
 * nokeyboard variants of the same hint. Keys missing here fall back to the parent bundle of the
 * same base name.
 */
package com.amazon.ebook.booklet.reader.gui.messages.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

/**
 * Each entry pairs a key with a CursorHint built from a message, an optional array of image file
 * names and an int. Every message with placeholders carries one array entry per placeholder index;
 * for example, highlight.hover.sharing.enabled uses {0} and {1} with two file names in that order,
 * while every message without placeholders uses the two-argument constructor. Only the two
 * highlight.hover.annotation.view.sharing entries pass 2 as the last argument, and all others pass
 * 0. Line breaks are written as \n inside the messages, so a changed translation must place them
 * itself.
 */
public class CursorHintsResources_es extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this when it first needs a key and indexes every pair, so a
	 * duplicate key would keep only the later value and a null key or value would throw
	 * NullPointerException.
	 */
	public Object[][] getContents() {
		// Returns the same public static array that other code can also read directly as
		// CursorHintsResources_es.CONTENTS, not a copy.
		return CONTENTS;
	}

	/*
	 * This is an array of key/value pairs relating to CursorHint messages.  
	 */
	public static final Object[][] CONTENTS = {

			// annotation hints
			{"annotation.disable", new CursorHint("Notas desactivadas", 0)},
			{"annotation.disable.sample", new CursorHint("Notas desactivadas para los fragmentos", 0)},
			{"annotation.disable.feed", new CursorHint("Notas desactivadas para blogs", 0)},
			{"annotation.disable.low.disk.space", new CursorHint("Notas desactivadas; memoria completa", 0)},			
			{"add.note", new CursorHint("Comienza a escribir para crear una nota", 0)},
			{"add.note.nokeyboard", new CursorHint("Pulsa {0} para crear una nota", new String[] { "keyboard_icon.gif" }, 0)},
			
			{"usual.cursor.interaction", new CursorHint("Comienza a escribir para crear una nota o haz clic\n" +
					"para empezar a subrayar", 0)},
			
			{"usual.cursor.interaction.nokeyboard", new CursorHint("Pulsa {0} para una definición completa,\n" +
					"un subrayado o una nota", new String[] { "5way_icon.gif" }, 0)},
			{"usual.cursor.interaction.nokeyboard.defonly", new CursorHint("Pulsa {0} para ver la definición completa", new String[] { "5way_icon.gif" }, 0)},			
			{"usual.cursor.interaction.nokeyboard.nodef", new CursorHint("Pulsa {0} para un subrayado o una nota", new String[] { "5way_icon.gif" }, 0)},

			// highlight hints
			{"create.highlight", new CursorHint("Mueve el cursor para crear un subrayado {0}", new String[] { "blanck_trans.gif" }, 0)},
			
			{"end.highlight.nokeyboard", new CursorHint("Pulsa {0} para terminar de subrayar", new String[] { "5way_icon.gif" }, 0)},
			
			{"end.highlight.sharing.nokeyboard", new CursorHint("Pulsa {0} para terminar de subrayar, compartir o crear\nuna nota", new String[] { "5way_icon.gif" }, 0)},

			{"end.highlight.sharing.disabled", new CursorHint("Haz clic para terminar de subrayar o pulsa Atrás\n" +
				"para cancelar", 0)},			

			{"end.highlight.sharing.enabled", new CursorHint("Haz clic para terminar de subrayar, {0} para\n" +
				"tweetear/compartir o pulsa Atrás para cancelar", new String[] { "Home_Icon_AltReturn.gif" }, 0)},			
			
			{"highlight.hover.sharing.disabled", new CursorHint("Comienza a escribir para crear una nota o {0} para eliminar\n" +
				"el subrayado", new String[] { "5way_icon.gif" }, 0)},			

			{"highlight.hover.sharing.disabled.nokeyboard", new CursorHint("Pulsa {0} para crear una nota o eliminar el subrayado", new String[] { "5way_icon.gif" }, 0)},			
			
			{"highlight.hover.sharing.enabled", new CursorHint("Escribe para crear una nota, {0} para eliminar el subrayado,\n" +
				"{1} para compartir", new String[] { "Home_Icon_Delete.gif","Home_Icon_AltReturn.gif" }, 0)},			
			
			{"highlight.hover.sharing.enabled.nokeyboard", new CursorHint("Pulsa {0} para crear una nota, eliminar el subrayado\n" +
				"o compartirlo", new String[] { "5way_icon.gif" }, 0)},			
			
			{"highlight.hover.annotation.view.nokeyboard",  new CursorHint("Pulsa {0} para acceder a un subrayado, compartirlo\n" +
				"o eliminarlo", new String[] { "5way_icon.gif" }, 0)},
			
			{"highlight.hover.annotation.view.nokeyboard.no.sharing",  new CursorHint("Pulsa {0} para ir al subrayado o eliminarlo", new String[] { "5way_icon.gif" }, 0)},

			{"bookmark.hover.annotation.view.nokeyboard",  new CursorHint("Pulsa {0} para ir al marcador o para eliminarlo.", new String[] { "5way_icon.gif" }, 0)},
			
			{"highlight.hover.annotation.view.sharing.enabled", new CursorHint("{0} eliminar   {1} compartir", new String[] { "Home_Icon_Delete.gif","Home_Icon_AltReturn.gif"} , 2)},			
			
			{"highlight.hover.annotation.view.sharing.disabled", new CursorHint("{0} eliminar", new String[] { "Home_Icon_Delete.gif"} , 2)},			
		
						// link hints
			{"link.hover", new CursorHint("Comienza a escribir para crear una nota o haz clic para\nseguir el enlace", 0)},

			{"link.hover.nokeyboard", new CursorHint("Pulsa {0} para seguir el enlace", new String[] { "5way_icon.gif" }, 0)},

			{"link.hover.nokeyboard.notes", new CursorHint("Pulsa {0} para seguir el enlace o crear una nota", new String[] { "5way_icon.gif" }, 0)},
			
			{"link.hover.nokeyboard.notes.delete", new CursorHint("Pulsa {0} para seguir el enlace o eliminar la nota", new String[] { "5way_icon.gif" }, 0)},

			{"link.hover.nokeyboard.def", new CursorHint("Pulsa {0} para ver la definición completa o seguir el enlace", new String[] { "5way_icon.gif" }, 0)},

			{"link.hover.nokeyboard.def.notes", new CursorHint("Pulsa {0} para ver la definición completa, seguir el enlace\no crear una nota", new String[] { "5way_icon.gif" }, 0)},
			
			{"link.hover.nokeyboard.def.notes.delete", new CursorHint("Pulsa {0} para ver la definición completa, seguir el enlace o\neliminar la nota", new String[] { "5way_icon.gif" }, 0)},
			
			{"link.hover.image", new CursorHint("Pulsa {0} para ampliar la imagen", new String[] { "5way_icon.gif" }, 0)},

			// subscribed highlights hint
			{"subscribed.highlights.hint.widget.nokeyboard", new CursorHint("Pulsa {0} para ir al subrayado", new String[] { "5way_icon.gif" }, 0)},

	};
	
	
	
}
