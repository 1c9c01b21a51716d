/*
 * Supplies Italian labels plus layout values for the browser's history, bookmark and settings
 * views: fonts, insets, pixel sizes, image names and positions, keyed by view and element. Fonts
 * are fetched from FontProvider while the class initialises, so each is created once, on first use
 * of this bundle class, and shared by every lookup. Numeric values are boxed as Integer and must
 * be read back with that type, not as strings.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Insets;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * UI resources used by the browser application.
 */
public class BrowserUIResources_it extends ListResourceBundle {

	/**
	 * Returns the single static table, so the mutable Insets and Point objects in it are shared by
	 * every lookup and should be treated as read-only. In the three-action item, the left action
	 * is 60 wide and the right action 40 wide, each with an arrow image drawn at its own offset.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Translated strings and layout values.
	 */				
	static final Object[][] contents = {
		// close button
		{ "view.close.button.font", FontProvider.getInstance().getFont(785)},
		{ "view.close.button.inset", new Insets(1, 0, 0, 0) },	
		
		// view titles
		{ "view.history.title", "Cronologia" },
		{ "view.bookmarks.title", "Segnalibri" },
		
		// bookmarks view
		{ "view.bookmarks.button.delete.label", "elimina segnalibro" },
		{ "view.bookmarks.button.edit.label", "modifica segnalibro" },
		{ "view.bookmarks.button.addto.label", "aggiungi ai segnalibri" },
		{ "view.bookmarks.button.font", FontProvider.getInstance().getFontWithFlags(17, true, true) },
		{ "view.three_action_item.button_action.vertical.spacing", new Integer(38) },
		
		// settings view
		{ "view.settings.title", "Impostazioni browser" },
		
		// item heights
		{ "view.item.height", new Integer(64) },
		{ "view.settings.item.height", new Integer(82) },
		
		// bookmark edit
		{ "view.bookmarks.edit.name.title", "Modifica nome:" },
		
		{ "view.bookmarks.item.name.unknown", "Nuovo segnalibro" },
		{ "view.history.item.title.unknown", "Nessun titolo" },
		
		// three action item
		{ "view.three_action_item.cursor.height", new Integer(7) },
		{ "view.three_action_item.cursor.y", new Integer(40) },
		
		{ "view.three_action_item.left_action.width", new Integer(60) },
		{ "view.three_action_item.left_action.img", "Home_LeftSmArrow.gif" },
		{ "view.three_action_item.left_action.img.pos", new Point(44,38) },
		{ "view.three_action_item.right_action.width", new Integer(40) },
		{ "view.three_action_item.right_action.img", "Home_RightSmArrow.gif" },
		{ "view.three_action_item.right_action.img.pos", new Point(10,38) },
		
		{ "view.three_action_item.middle_action.title.baseline", new Point(0,32) },
		{ "view.three_action_item.middle_action.title.and.desc.spacing", new Integer(40) },
		{ "view.three_action_item.middle_action.title.font", FontProvider.getInstance().getFontWithFlags(279, true, false) },
		{ "view.three_action_item.middle_action.desc.font", FontProvider.getInstance().getFontWithFlags(275, true, false) },
	};	
}
