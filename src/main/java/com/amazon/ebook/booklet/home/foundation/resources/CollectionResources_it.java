/*
 * Holds the Italian strings, plural count formats, layout numbers, fonts and one color for
 * collection lists, their sort and filter menus, the delete confirmation, and the overlay for
 * entering or renaming a collection. All of it is one static key/value array served by
 * ListResourceBundle. Fonts come from FontProvider once, while the class initializes, and every
 * later lookup gets those same objects. Several sort, filter, menu and sound labels here are
 * English strings rather than Italian.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian resources for collection views, menus and the name entry overlay.
 */
public class CollectionResources_it extends ListResourceBundle {
	/**
	 * The same shared array is returned on every call, and the bundle turns it into its lookup
	 * table on first use. A null key or value throws NullPointerException at that point. A
	 * repeated key silently keeps its last value.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array without copying it, so nothing is computed per call;
		// the cost of fetching fonts has already been paid during class initialization.
		return CONTENTS;
	}	
	/**
	 * Unlike the ChoiceFormat object in the ad list bundle, the *.format entries here are pattern
	 * strings joined with + into one constant, so they can be read with getString. With limits 0,
	 * 1 and 2, a count of 1 picks the singular, 0 and counts of 2 or more pick the plural, and
	 * negative counts fall to the 0 choice. The view sound template fills {0} with its argument,
	 * so "Viaggi" gives "Viaggi raccolta". The failed overlay is 36 pixels taller than the normal
	 * one, 190 against 154.
	 */
	static final Object[][] CONTENTS = {
	    { "collection.filter.all.format",
	                               "0#Showing All {0,number,integer} Items" + 
	                                    "|1#Showing All {0,number,integer} Item" +
		                                "|2#Showing All {0,number,integer} Items" },
	    { "collection.filter.books.format",
	                                "0#Showing All {0,number,integer} Books" + 
	                                    "|1#Showing All {0,number,integer} Book" +
		                                "|2#Showing All {0,number,integer} Books" },
	
	    { "collection.filter.subs.format",
	                                  "0#Showing All {0,number,integer} Periodicals" + 
	                                    "|1#Showing All {0,number,integer} Periodical" +
		                                "|2#Showing All {0,number,integer} Periodicals" },
	    { "collection.filter.pdocs.format",
	                                  "0#Showing All {0,number,integer} Personal Documents" + 
	                                    "|1#Showing All {0,number,integer} Personal Document" +
		                                "|2#Showing All {0,number,integer} Personal Documents" },   
	    { "collection.filter.all",     "All My Items" }, 
	    { "collection.filter.books",   "Books" }, 
	    { "collection.filter.subs",    "Subscriptions" }, 
	    { "collection.filter.pdocs",   "Personal Docs" },
	    { "collection.sort.recent.label", "By Most Recent First" },
	    { "collection.sort.title.label", "By Title" }, 
	    { "collection.sort.author.label", "By Author" }, 
	    { "collection.sort.recent", "Most Recent First" },
	    { "collection.sort.title", "Title" }, 
	    { "collection.sort.author", "Author" }, 
	    { "collection.menuitem.additems.name", "Aggiungi/Rimuovi elementi" }, 
	    { "collection.menuitem.edit.collection.name", "Rinomina raccolta" }, 
	    { "collection.menuitem.delete.collection", "Elimina raccolta" }, 
	    { "collection.menuitem.create.collection", "Create a New Collection" },
	    { "collection.menuitem.default.item", new Integer(0) }, 
	    { "collection.menuitem.delete.collection.action.confirm.header", "Elimina raccolta" }, 
	    { "collection.menuitem.delete.collection.action.confirm.body", 
	        "Questa raccolta sar\u00e0 eliminata definitivamente, tuttavia i contenuti rimarranno inalterati e resteranno nel Kindle. Continuare?" }, 
	    
	    { "collection.widget.font", FontProvider.getInstance().getFontWithFlags(791, true, false) },
	    { "collection.enter.overlay.height", new Integer(154)},
		{ "collection.enter.overlay.x.margin", new Integer(20)},	    
	    { "collection.enter.overlay.textbox.x.margin", new Integer(55)},
	    { "collection.enter.overlay.y.margin", new Integer(30) },
	    { "collection.enter.overlay.textbox.y.buffer", new Integer(6)},
	    { "collection.enter.overlay.title.y.margin", new Integer(30) },
	    { "collection.enter.failed.overlay.height", new Integer(190)},
	    { "collection.enter.overlay.line.spacing", new Integer(30) },
	    { "collection.enter.overlay.max.chars", new Integer(64) },
	    { "collection.enter.overlay.save.button.label", "salva" },
	    { "collection.enter.overlay.title", "Inserisci nome raccolta" },

	    { "collection.edit.overlay.title", "Modifica nome raccolta"},
	    { "collection.edit.alreadyexists.overlay.title", "Nome raccolta gi\u00e0 esistente" },
	    { "collection.edit.alreadyexists.overlay.msg", "Il nome della raccolta inserito esiste gi\u00e0. Inserire un altro nome." }, 
	    
	    { "collection.enter.overlay.title.font", FontProvider.getInstance().getFont(279) },
	    { "collection.enter.overlay.main.font", FontProvider.getInstance().getFont(21) },
	    { "collection.enter.overlay.field.font", FontProvider.getInstance().getFont(277) },
	    { "collection.enter.overlay.font.color", Colors.f },
	    
	    { "collection.view.sound.template", "{0} raccolta" },
	    { "collection.remove.sound", "remove from collection" },
	    { "collection.text.offset", new Integer(33) }, 
	    { "collection.text.line.margin", new Integer(7) },
	    { "collection.line.thickness", new Integer(3) },
	    { "collection.line.x.margin", new Integer(10) },
	    { "collection.label.left.margin", new Integer(60) },
	    { "collection.label.right.margin", new Integer(40) },
	    { "collection.label.font", FontProvider.getInstance().getFont(279) },

	    
		{ "collection.view.header.filter.items.format",
			   "0#Visualizzazione di {0,number,integer} elementi" +
			"|1#Visualizzazione di {0,number,integer} elemento" +
			"|2#Visualizzazione di {0,number,integer} elementi" },

		{ "collection.view.header.height", new Integer(45) },
		{ "collection.view.footer.buffer", new Integer(30) },

	};

}
