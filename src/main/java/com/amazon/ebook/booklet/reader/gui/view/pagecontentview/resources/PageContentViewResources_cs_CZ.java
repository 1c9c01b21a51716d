/*
 * Czech ListResourceBundle for the page content view. It maps string keys to CursorHint hints that
 * show or hide highlight and annotation labels, Integer values for the panning rectangle and the
 * selection instruction box, two colors, a footer font and an article counter text with {0} and
 * {1}. The whole table, including the FontProvider font lookup, is built once when the class
 * loads, and getContents hands it to ResourceBundle. Lookups match keys exactly, so spellings such
 * as pan.rectange and article.number.annoucement must stay as callers request them.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Czech strings and layout values for the page content view.
 */
public class PageContentViewResources_cs_CZ extends ListResourceBundle {

	/**
	 * ListResourceBundle reads this array to build its key map, and a null key or value in any row
	 * makes that load fail with NullPointerException.
	 */
	public Object[][] getContents() {
		// The static array itself is returned, not a copy, so every instance shares the same rows.
		return contents;
	}

	/**
	 * Every CursorHint hint here has one icon, so its text may use only {0}.
	 */
	static final Object[][] contents = {
			// Popular highlight label hints
			{ "popular.highlight.label.hint.show",
					new CursorHint(
							"Stiskn\u011bte {0} pro zobrazen\u00ed po\u010dtu zv\u00fdraz\u0148uj\u00edc\u00edch",
							new String[] { "5way_icon.gif" }, 0) },
			{
					"popular.highlight.label.hint.hide",
					new CursorHint("Stiskn\u011bte {0} pro skryt\u00ed po\u010dtu zv\u00fdraz\u0148uj\u00edc\u00edch",
							new String[] { "5way_icon.gif" }, 0) },
			{ "publisher.label.hint.show",
					new CursorHint("Stiskn\u011bte {0} pro zobrazen\u00ed anotuj\u00edc\u00edch",
							new String[] { "5way_icon.gif" }, 0) },
			{ "publisher.label.hint.hide",
					new CursorHint("Stiskn\u011bte {0} pro skryt\u00ed anotuj\u00edc\u00edch",
							new String[] { "5way_icon.gif" }, 0) },
			{
					"popular.highlight.and.publisher.label.hint.show",
					new CursorHint(
							"Stiskn\u011bte {0} pro zobrazen\u00ed zv\u00fdraz\u0148uj\u00edc\u00edch a anotuj\u00edc\u00edch",
							new String[] { "5way_icon.gif" }, 0) },
			{
					"popular.highlight.and.publisher.label.hint.hide",
					new CursorHint(
							"Stiskn\u011bte {0} pro skryt\u00ed zv\u00fdraz\u0148uj\u00edc\u00edch a anotuj\u00edc\u00edch",
							new String[] { "5way_icon.gif" }, 0) },

			// Panning rectangle offset and scale adjustments

			// Dividers
			{ "pan.rectange.x.divider", new Integer(2) },
			{ "pan.rectange.y.divider", new Integer(2) },
			// Multipliers
			{ "pan.rectange.x.multiplier", new Integer(1) },
			{ "pan.rectange.y.multiplier", new Integer(1) },
			// Offsets
			{ "pan.rectange.x.offset", new Integer(0) },
			{ "pan.rectange.y.offset", new Integer(0) },
	
			 // Selection instruction bounding box geometry
			 {"selection.instruction.bound.x.offset",
			 new Integer(27)},
			 {"selection.instruction.bound.y.margin",
			 new Integer(5)},
			 {"selection.instruction.baseline",
			 new Integer(61)},
			 {"selection.instruction.bound.box.width",
			 new Integer(559)},
			{ "color.foreground", Colors.I },
			{ "color.background", Colors.C },
			{ "footer.font", FontProvider.getInstance().getFont(273) },
			{ "article.number.annoucement", new String("\u010dl\u00e1nek {0} z {1}")},

	};
}
