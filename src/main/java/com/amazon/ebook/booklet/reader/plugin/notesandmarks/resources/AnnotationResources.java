/*
 * A resource table of strings, message patterns, fonts, a color, a border and pixel sizes for the
 * notes-and-marks interface. It covers the annotation list view and its filter menu, the
 * annotation dialogs, the labels for public highlights and notes, and the selection handles. Every
 * entry sits in the default table; the three tables for specific screen sizes are empty, so they
 * add no entries. Sizes are computed with the inherited pixVal from float values. Some patterns
 * are stored as plain strings and others as ready-made MessageFormat objects, so each must be read
 * with its stored type.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class AnnotationResources extends KindleResourceBundle {
	/**
	 * Fills the tables at construction, so fonts and pixel sizes are computed once for each bundle
	 * instance.
	 */
	public AnnotationResources() {
		// Key and value pairs whose value types vary. The three filter arrays each hold seven
		// entries that match by position: the index array maps 0 to 6 onto the list labels and the
		// button labels in the same order, for example 4 to Your Highlights and Highlights.
		// Placeholders such as {0,number,integer} are filled in by MessageFormat.
		Object contents[][] = {
				// Annotation handles
				{"selection.image.caret","/com/amazon/ebook/reader/assets/selectionCaret.png"},
				{"selection.image.handle","/com/amazon/ebook/reader/assets/selectionSecondHandle.png"},
				
				// Annotation view menu
				{"annotation.view.menu.text", "View Notes & Marks"},
				{"annotation.view.button.text", "Notes & Marks"},
				{"annotation.view.button.goto", "Go To"},
				{"annotation.view.column", new Integer(1)},
				{"annotation.view.separator.color", KindleColor.GRAY_03},
				{"annotation.view.title.range", "Items {0,number,integer}-{1,number,integer} of {2,number,integer}"},
				{"annotation.view.title.single", "Items {0,number,integer} of {1,number,integer}"},
				{"annotation.view.location.message.format", new MessageFormat("{0} - {1}")},
				{"annotation.view.location_page.message.format", new MessageFormat("{0} \u00b7 Page {1} - {2}")},
				{"annotation.view.name.text", "{0} - {1}"},
				{"annotation.info.page", "{0,number,integer} of {1,number,integer}"},
				
				// Annotation filter menu
				{"annotation.filter.menu.text", "Show..."},
				{"annotation.filter.title", "Show"},
				{"annotation.filter.text", "Notes & Marks ({0,number,integer}) \u00b7"},
				{"annotation.filter.list.display", new String[] {
						"All Notes & Marks ({0,number,integer})",
						"Your Notes & Marks ({0,number,integer})",
						"Your Notes ({0,number,integer})",
						"Your Bookmarks ({0,number,integer})",
						"Your Highlights ({0,number,integer})",
						"Public Notes ({0,number,integer})",
						"Popular Highlights ({0,number,integer})"}},
				{"annotation.filter.buttons.display", new String[] {
						"All", "Yours", "Notes", "Bookmarks",
						"Highlights", "Public Notes", "Popular Highlights"}},
				{"annotation.filter.list.index", new int [] {0, 1, 2, 3, 4, 5, 6}},
				
				// Annotation dialog
				{"annotation.dialog.panel.width.percent", new Integer(80)},
				{"annotation.dialog.button.same_width", Boolean.TRUE},
				{"annotation.dialog.button.rows", new int [] { 1 }},
				{"annotation.dialog.button.goto", "Go"},
				{"annotation.dialog.button.delete", "Delete"},
				{"annotation.dialog.button.edit", "Edit"},
				{"annotation.dialog.public.note.label", "{0}\u2019s Note"},
				{"annotation.dialog.note.label", "Note {0}"},
				{"annotation.dialog.note.goto.text", "Go to Location"},

		        {"public.highlight.label", new MessageFormat("{0}\u2019s Highlight")},
		        {"public.note.label", new MessageFormat("{0}\u2019s Note")},
		        {"see.more.dialog.username.font", FontCache.getInstance().getFont("dialog",Font.BOLD, 9)},
		        {"see.more.dialog.note.font", FontCache.getInstance().getFont("dialog",Font.PLAIN, 7)},
		        {"see.more.dialog.highlight.headline", new MessageFormat("{0} highlighted this passage.")},
		        {"see.more.dialog.note.headline", new MessageFormat("Public Notes from {0}.")},
				
				{"selection.multiplage.triangle.center", new Integer(pixVal(5.77F))},
				{"selection.handle.margin.padding", new Integer(pixVal(1.7F))},
				{"selection.handle.area.grow.horizontal", new Integer(pixVal(10.19F))},
				{"selection.handle.area.grow.base", new Integer(pixVal(5.77F))},

				// Annotation view
				{"annotation.view.rows.600", new int [] { 4, 3, 3, 3, 2, 2, 1, 1 }},
				{"annotation.view.rows.800", new int [] { 4, 4, 3, 3, 3, 3, 2, 1 }},
				{"annotation.view.rows.1200", new int [] { 6, 6, 5, 5, 5, 4, 4, 3 }},
				{"annotation.view.rows.low", new Integer(pixVal(271.7F))},
				{"annotation.view.rows.high", new Integer(pixVal(373.58F))},
				{"annotation.view.gap", new Integer(pixVal(3.06F))},
				{"annotation.view.margin", new Integer(pixVal(13.58F))},
				{"annotation.view.location.margin", new Integer(pixVal(16.98F))},
				{"annotation.view.location.height", new Integer(pixVal(10.19F))},
				{"annotation.view.location.gap", new Integer(pixVal(1.7F))},
				{"annotation.info.border", new EmptyBorder(pixVal(1.7F), pixVal(8.49F), pixVal(1.7F), pixVal(8.49F))},
				
				// Annotation dialog
				{"annotation.dialog.note.panel.height", new Integer(pixVal(156.23F))},
				{"annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06F))}
		};

		// The per-screen tables are defined empty, so every value comes from the default table.
		Object contents_600x800[][] = {

		};

		Object contents_758x1024[][] = {

		};
		Object contents_1072x1448[][] = {

		};
		// Publishes the four tables through the inherited fields; each per-size field receives one
		// of the empty tables above.
		CONTENTS_DEFAULT = contents;
		CONTENTS_600x800_167 = contents_600x800;
		CONTENTS_758x1024_212 = contents_758x1024;
		CONTENTS_1072x1448_300 = contents_1072x1448;
	}
}
