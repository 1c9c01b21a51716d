package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the AddItemsToCollection and RemoveItemsFromCollection classes.
 * 
 */
public class ItemsToCollectionResources_cs_CZ extends ListResourceBundle {
    
    /**
     * The values mix MessageFormat patterns, Integer pixel sizes and colour constants from Colors, so
     * callers must cast each value to the type stored for its key. The add/remove choice pattern
     * maps 0 and 1 to fixed text and every count of 2 or more to the genitive "položek" form.
     */
    static final Object[][] contents = {
        
        // AddItemsToCollection and RemoveItemsFromCollection views ----------------------------------------
        
        //      HeaderDrawable
        { "additemstocollection.header.pattern", "{0} ({1,number,integer})" },
        { "removeitemsfromcollection.header.pattern", "{0}" },
        
        //      FooterDrawable filter message choice format
        { "itemstocollection.filter.addremove.format", "0#Přidání/odstranění 0 položek|1#Přidání/odstranění 1 položky|2#Přidání/odstranění {0,number,integer} položek" },
        
        { "itemstocollection.add.button.str", "přidat do této kolekce" },
        { "itemstocollection.remove.button.str", "odstranit z této kolekce" },
        { "itemstocollection.button.y.offset", new Integer ( 8 ) },
        { "itemstocollection.button.foreground.color", Colors.K },
        { "itemstocollection.button.background.color", Colors.f },
        { "itemstocollection.add.button.border.width", new Integer ( 0 ) },
        { "itemstocollection.remove.button.border.width", new Integer ( 0 ) },
        
        // AddRemove button
        { "itemstocollection.erase.cursor.color", Colors.K },
        { "itemstocollection.clear.color"       , Colors.K },
        
        // audio
        { "itemstocollection.add.prompt.text.format", "{0}, přidat do této kolekce" },
        { "itemstocollection.remove.prompt.text.format", "{0}, odstranit z této kolekce" },
        { "itemstocollection.checkmark.img", "checkmark.gif" },
        { "itemstocollection.checkmark.x.buffer", new Integer ( 12 ) },
        { "itemstocollection.checkmark.y.offset", new Integer ( 33 ) },
        { "itemstocollection.done.button.text", "Hotovo" },
        { "sound.pause", ", " },
        { "add.itemstocollection.view.sound.template", "Přidat položky do kolekce {0}" },
        { "itemstocollection.add.sound", "přidat do této kolekce" },
        { "itemstocollection.remove.sound", "odstranit z této kolekce" },
        
        { "itemstocollection.addall.menuitem.label", "Přidat všechny položky na této stránce" },
        { "remove.itemscollection.view.sound", "remove items from collection" },
        { "itemstocollection.addall.menuitem.set.initial.focus", new Integer ( 0 ) }
    };

    /*
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object [ ][ ] getContents ( ) 
    { 
        // The shared static array is returned, not a copy of it.
        return contents;
    }
}
