/*
 * Provides the German strings and layout values for the browser's history, bookmark and settings
 * list views, keyed by name through a ListResourceBundle. Values mix Strings, Integers, Insets,
 * Points and font objects from FontProvider, so each caller must cast a looked-up value to the
 * type its key holds. The table is built once as a static array and handed over whole by
 * getContents.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.awt.Insets;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Lookups for a key that is not in this table go to the parent bundle chosen by
 * ResourceBundle.getBundle, and a MissingResourceException is thrown if no bundle has the key.
 */
public class BrowserUIResources_de extends ListResourceBundle {

	/**
	 * Returns the shared static array rather than a copy; ListResourceBundle reads it once, on the
	 * first lookup, to build its key map.
	 */
	@Override
	public Object[][] getContents() {
		// Every row must have a non-null key and value, or the map build throws
		// NullPointerException; if a key appears twice, the later row wins.
		return contents;
	}
	
	/**
	 * The font values are created once, when the class loads, so changing font settings later does
	 * not alter these entries.
	 */
	static final Object[][] contents = new Object[][] {
			// common
            {"view.close.button.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFont(785)},
            {"view.close.button.inset", new Insets(1, 0, 0, 0)},
			
			// History view
            {"view.history.title", "Verlauf"},
			
			// Bookmark view
            {"view.bookmarks.title", "Lesezeichen"},
		    {"view.bookmarks.button.delete.label", "Lesezeichen löschen"},
		    {"view.bookmarks.button.edit.label", "Lesezeichen bearbeiten"},
			{"view.bookmarks.button.addto.label", "Lesezeichen hinzufügen"},
            {"view.bookmarks.button.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithFlags(17, true, true)},			
			
            {"view.three_action_item.button_action.vertical.spacing", new Integer(38)},
			{"view.settings.title", "Browser-Einstellungen"},
			{"view.item.height", new Integer(64)},
			{"view.settings.item.height", new Integer(82)},
			{"view.bookmarks.edit.name.title", "Namen ändern:"},
			{"view.bookmarks.item.name.unknown", "Neues Lesezeichen"},
			{"view.history.item.title.unknown", "Kein Titel"},			
            
			{"view.three_action_item.cursor.height", new Integer(7)},
            {"view.three_action_item.cursor.y", new Integer(40)},
			{"view.three_action_item.left_action.width", new Integer(60)},
			{"view.three_action_item.left_action.img", "Home_LeftSmArrow.gif"},
			{"view.three_action_item.left_action.img.pos", new Point(44, 38)},
			{"view.three_action_item.right_action.width", new Integer(40)}, 
			{"view.three_action_item.right_action.img", "Home_RightSmArrow.gif"},			
			{"view.three_action_item.right_action.img.pos", new Point(10, 38)},
			{"view.three_action_item.middle_action.title.baseline", new Point(0, 32)},
            {"view.three_action_item.middle_action.title.and.desc.spacing", new Integer(40)},
			{"view.three_action_item.middle_action.title.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithFlags(279, true, false)},
			{"view.three_action_item.middle_action.desc.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithFlags(275, true, false)},
	};
}
