package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Czech resources for the home menus.
 *
 */
public class HomeMenuResources_cs_CZ extends ListResourceBundle {
    
    /**
     * Each row is a key and its value, and ListResourceBundle builds its lookup from these rows on
     * first use. A key listed twice keeps only one value, and a null key or value makes the bundle
     * throw on load.
     */
    static final Object[][] contents = {            
        
     // customize default menu
    { "home.bare.menu.default.item", new Integer ( 0 ) },
    
       // main menu
    { "home.app.menu.main.menu.label.create.new.collection", "Vytvořit novou kolekci"         },
    { "home.app.menu.main.menu.label.ad.list",               "Zobrazit speciální nabídky"         },
    { "home.app.menu.settings.menu.label.search.my.items",   "Hledat"                         },
    { "home.app.menu.settings.menu.label.archived",          "Zobrazit archivované položky"   },
    
    // customize default menu
    { "home.standard.menu.default.item", new Integer ( 0 ) },
    
        // main menu
    { "home.app.menu.main.menu.label.view.collections", "Zobrazit mé kolekce"                },
    
    // change font size and screen orientation menu labels
    { "home.app.menu.change.font.size.label"            , "Písmo"                            },
    { "home.app.menu.change.screen.orientation.label"   , "Otočení obrazu"                   },

    // customize default menu
    { "home.adList.menu.default.item", new Integer ( 0 ) },
    };

    /**
     * @{inheritDoc}
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents ( ) {
        
        // The static array itself is returned, so every caller shares it, and any change a caller
        // makes to a row is seen by every later lookup.
        return contents;
    }
}
