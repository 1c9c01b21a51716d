/*
 * Supplies the Czech labels, confirmation text, spoken words and offsets for the home screen's
 * delete, remove and delete-collection actions.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Resources for MainActions used by the Main Content view. 
 */
public class MainActionResources_cs_CZ extends ListResourceBundle {
    
    /**
     * Both button y offsets are Integer -5, which shifts the button toward smaller y. The mp3
     * entry is a bare file extension with no dot, not display text.
     */
    static final Object[][] contents = {
            
    	// audio for Main Actions
    	{ "pre.delete.action.delete.button.sound", "smazat" },
    	{ "pre.delete.action.remove.button.sound", "smazat ze zařízení" },
        
        // DeleteCollectionAction
        { "delete.collection.action.confirm.header", "Smazat kolekci" },
        { "delete.collection.action.confirm.body", "Tato kolekce bude smazána, její obsah nebude dotčen a zůstane ve Vašem Kindle. Přejete si pokračovat?" },
        { "delete.collection.action.delete.text", "smazat" },
        { "delete.collection.action.button.y.offset", new Integer( -5 ) },
        
        // AudibleContentHandler
        { "audible.content.handler.supported.file.extension.mp3", "mp3" },
        
        // delete and remove actions
        { "delete.action.delete.text", "smazat" },
        { "delete.action.remove.text", "smazat ze zařízení" },
        { "delete.action.remove.from.collection.text", "odstranit z kolekce" },
        { "delete.action.button.y.offset", new Integer( -5 ) },
        { "delete.action.confirm.header", "Smazat položku" },
        { "delete.action.confirm.body", "Tato položka bude trvale smazána. Přejete si pokračovat?" },
        { "delete.action.confirm.body.kindleapp", "Tato položka bude trvale smazána včetně souvisejícího nastavení. Přejete si pokračovat?" },
    };
    
    public Object [ ][ ] getContents ( ) 
    {
        // Returns the static table itself for ListResourceBundle to index on first lookup.
        return contents;
    }
}
