/*
 * Supplies the Czech values for the home list view, including row and cursor sizes, menu focus,
 * spoken fragments and the item-count header.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Resources for Main class
 *
 */
public class MainResources_cs_CZ extends ListResourceBundle {

    /**
     * In the header ChoiceFormat pattern, 0 gives "Zobrazeno 0 položek" and 1 gives "Zobrazena 1
     * položka". The "1<" limit covers every count above 1 up to 4, so 2 to 4 read "Zobrazeny …
     * položky", while "4<" sends 5 or more back to "položek". The spoken items choice gives "item"
     * only for 1.
     */
    static final Object[][] contents = {

        // View
        { "main.view.row.height.default", new Integer ( 64 ) },

        // Menu
        { "main.menu.item.viewdownloaditem.label", "Zobrazit stahované položky" },
        // default menu item
        { "main.menu.initial.focus.index", new Integer ( 0 ) },
        
    	// List Item Action Delays
        { "main.list.item.action.delays", new Integer ( 2000 ) },
        
        // List Item Screen Cursor
        { "main.list.item.screen.cursor.x", new Integer ( 60 ) },
        { "main.list.item.screen.cursor.y", new Integer ( 40 ) },
        { "main.list.item.screen.cursor.margin.x", new Integer ( 100 ) },

        // List Item Sounds
        { "main.list.item.sound.pause", ", " },
        { "main.list.item.sound.space", " " },
        { "main.list.item.position.sound.template", "item {0,number,integer} of {1,number,integer}" },
    	{ "main.list.item.cursor.height", new Integer ( 7 ) },
    	
        { "main.list.item.sound.collection", "kolekce" },
        { "main.list.item.sound.items", "0#items|1#item|2#items" },
        
        // header filter message
        { "main.view.header.filter.all.format", "0#Zobrazeno {0,number,integer} položek|1#Zobrazena {0,number,integer} položka|1<Zobrazeny {0,number,integer} položky|4<Zobrazeno {0,number,integer} položek" },
        { "main.view.sound", "Home" },
        
        { "main.view.settings.oobe.wifi.overlay.width", new Integer( 540 ) }
    };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents ( ) 
    {
        // Returns the shared table for ListResourceBundle to index.
        return contents;
    }
}
