/*
 * Italian labels, colors, an image name and layout offsets for the screen that adds items to a
 * collection, served by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class CollectionsToItemResources_it extends ListResourceBundle {
	/**
	 * Returns the static table directly, and the java.awt.Color constants inside it are handed out
	 * by reference.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
	
	/**
	 * Foreground and cursor colors are white, and the button background is black. The header
	 * filter format picks "raccolta" for a count of 1 and "raccolte" for 0 or 2 and up, e.g. 4
	 * shows "Visualizzazione 4 raccolte". A zero border width and a zero reset index are stored
	 * explicitly, so those keys resolve here.
	 */
	static final Object[][] CONTENTS = {
			{"collectionstoitem.header.str","Aggiungi alla raccolta"}, 
			
			{"collectionstoitem.menu.select.all.label","Select All Items on Page"},
			{"collectionstoitem.menu.deselect.all.label","Deselect All Items on Page"},
			{"collectionstoitem.add.button.str","aggiungi a questa raccolta"},
			{"collectionstoitem.remove.button.str","rimuovi da questa raccolta"},
			{"collectionstoitem.button.y.offset", new Integer(8)},
			{"collectionstoitem.foreground.color", Color.white},
			{"collectionstoitem.button.foreground.color", Color.white},
			{"collectionstoitem.button.background.color", Color.black},
			{"collectionstoitem.view.sound", "Add Item to Collection" }, 
			{"collectionstoitem.checkmark.img", "checkmark.gif" },
			{"collectionstoitem.checkmark.x.buffer", new Integer(12)},	
	{ "collectionstoitem.checkmark.y.offset", new Integer(33) },
			{"collectionstoitem.done.button.text", "Fine" },
			 { "collectionstoitem.header.filter.collections.format",
			   "0#Visualizzazione {0,number,integer} raccolte" +
			"|1#Visualizzazione {0,number,integer} raccolta" +
			"|2#Visualizzazione {0,number,integer} raccolte" },		
			{"collectionstoitem.hover.extra.height", new Integer(6) },
			{"collectionstoitem.button.border.width", new Integer(0) },
			{"collectionstoitem.erase.cursor.color", Color.white },
			{"collectionstoitem.header.offset.y", new Integer(45) },
			{"collectionstoitem.on.page.reset.item.index", new Integer(0) }
	};
	
	
    }
