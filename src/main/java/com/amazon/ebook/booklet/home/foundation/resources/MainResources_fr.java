/*
 * Supplies the French main home view's settings: row height, initial menu focus, cursor placement,
 * spoken templates, the header count format and an overlay width. Most rows are Integer layout
 * values or Strings. The spoken templates are MessageFormat and ChoiceFormat patterns that the
 * caller fills in.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class MainResources_fr extends ListResourceBundle {
	/**
	 * The position template takes a 1-based position and a total, so 3 and 10 give item 3 of 10.
	 * The items choice maps 0 to items, 1 to item, and 2 or more to items, and values below 0 also
	 * fall to the first branch. The header filter format branches the same way: 1 gives Affichage
	 * de 1 élément and 12 gives Affichage des 12 éléments. The pause and space rows are short
	 * separator strings: a comma-space and a single space.
	 */
	static final Object [][] contents = new Object[][] {

			// Force the row height
			{"main.view.row.height.default",                   new Integer(64)},                                                                          //$NON-NLS-1$
			// main.menu.items.label
			{"main.menu.item.viewdownloaditem.label",          "T\u00e9l\u00e9chargements en cours"},                                           //NOI18N
			// Default menu item
			{"main.menu.initial.focus.index",                  new Integer(0)},                                                                           //$NON-NLS-1$
			{"main.list.item.action.delays",                             new Integer(2000)},                                                              //$NON-NLS-1$
			{"main.list.item.screen.cursor.x",              new Integer(60)},                                                                                                                //$NON-NLS-1$
			{"main.list.item.screen.cursor.y",              new Integer(40)},                                                                                                                //$NON-NLS-1$
			{"main.list.item.screen.cursor.margin.x",              new Integer(100)},                                                                                                                //$NON-NLS-1$
			{"main.list.item.sound.pause",                                        ", "},                                                                                                              //$NON-NLS-1$
			{"main.list.item.sound.space",                                        " "},                                                                                                               //$NON-NLS-1$
			{"main.list.item.position.sound.template",                      "item {0,number,integer} of {1,number,integer}"},                                                                   // 0 = posn, 1 = number of items (note: posn should be 1-based)               //NOI18N
			{"main.list.item.cursor.height",                                        new Integer(7)},                                                                                                                         //$NON-NLS-1$
			{"main.list.item.sound.collection",                                        "collection"},                                                                                                              //$NON-NLS-1$
			{"main.list.item.sound.items", "0#items|1#item|2#items"},                                                                                                               // choice format: 0 = number of items in list
			// NOI18N

			{"main.view.header.filter.all.format",                     "0#Affichage de {0,number,integer} \u00e9l\u00e9ments|1#Affichage de {0,number,integer} \u00e9l\u00e9ment |2#Affichage des {0,number,integer} \u00e9l\u00e9ments"},                       // (optional message format)  //$NON-NLS-1$
			{"main.view.sound",   "Home"},           // Sound
			{"main.view.settings.oobe.wifi.overlay.width",        new Integer(540)},                                                                           // Width of WiFi Overlay during OOBE Settings
	};

	/**
	 * Returns the shared static array. The initial focus index 0 and the other Integer rows must
	 * be read with getObject, since getString would throw a ClassCastException.
	 */
	public Object [][] getContents() { return contents; }
}
