/*
 * Spanish-locale cursor hints for the annotation flow. They move from choosing a location, to
 * choosing a note or highlight, to starting and ending a selection, and each one is stored as a
 * CursorHint object under its key.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

public class AnnotationFlowHintsResources_es extends ListResourceBundle {

	/**
	 * Each text has as many {n} placeholders as its icon array has entries: the first hint has
	 * {0}, {1} and two icons. Embedded "\n" splits a hint across lines.
	 */
	private static final Object[][] contents = {
			{
				"hint.move.to.desired.location.nokeyboard",
				new CursorHint(
						"Sit\u00faa el cursor en una posici\u00f3n y pulsa {0} para empezar a\n" +
						"subrayar o {1} para crear una nota",
						new String[]{"5way_icon.gif", "keyboard_icon.gif"},
						0
				)
			},
			{
				"hint.move.to.desired.location",
				new CursorHint("Sit\u00faa el cursor donde desees y comienza a escribir para\n" +
						"crear una nota o haz clic para comenzar a subrayar", 0)
			},
			{
				"hint.note.or.highlight",
				new CursorHint("Comienza a escribir para crear una nota o haz clic para\n" +
						"empezar a subrayar", 0)
			},
			{
				"hint.start.selection",
				new CursorHint("Mueve el cursor para subrayar\n" +
						"Pulsa {0} para terminar de subrayar", new String[]{"5way_icon.gif"}, 0)
			},
			{
				"hint.end.selection",
				new CursorHint("Haz clic para terminar de subrayar")
			},
	};

	protected Object[][] getContents() {
		return contents;
	}
}
