/*
 * Holds Czech text for the screen that lists other devices whose collections can be added, plus
 * the confirmation shown before they are merged. The header format has limits 0, 1 and 2, so a
 * count of 7 takes the last range and prints "Zobrazuji 7 zařízení". The merge body template puts
 * the device name in quotes at {0}, and its two newlines split the message into paragraphs. The
 * font is made by the font factory while the class initializes, so the factory must be usable
 * before this bundle loads.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Czech resources for importing collections from another device.
 */
public class DeviceCollectionsResources_cs_CZ extends ListResourceBundle {
    
    /**
     * All three choice ranges give the same text, because the Czech noun here has one form for
     * every count.
     */
    static final Object[][]
        CONTENTS = {
        
        {"device.collections.header.format", ""
            + "0#Zobrazuji {0,number,integer} za\u0159\u00edzen\u00ed" 
            + "|1#Zobrazuji {0,number,integer} za\u0159\u00edzen\u00ed" 
            + "|2#Zobrazuji {0,number,integer} za\u0159\u00edzen\u00ed"},
        {"device.collections.header.text", "P\u0159idat dal\u0161\u00ed kolekce ze za\u0159\u00edzen\u00ed"},
        {"device.collections.label", "P\u0159idat dal\u0161\u00ed kolekce ze za\u0159\u00edzen\u00ed"},
        {"device.collection.font", FontProvider.getInstance().getFontWithFlags(791, true, false)},
        {"device.collections.widget.author.label", ""},
        
        {"device.collections.merge.title", "P\u0159idat kolekce"},
        {"device.collections.merge.body.template", "Chyst\u00e1te se p\u0159idat kolekce ze za\u0159\u00edzen\u00ed \"{0}\" do sv\u00e9ho Kindle."
        + "\n\n"
        + "V\u0161echny polo\u017eky, um\u00edst\u011bn\u00e9 na obou za\u0159\u00edzen\u00edch, budou automaticky uspo\u0159\u00e1d\u00e1ny do nov\u00fdch kolekc\u00ed. "
        + "Dal\u0161\u00ed informace o p\u0159id\u00e1n\u00ed kolekce z jin\u00e9ho za\u0159\u00edzen\u00ed naleznete v "
        + "u\u017eivatelsk\u00e9 p\u0159\u00edru\u010dce. Tento proces m\u016f\u017ee trvat n\u011bkolik minut, chcete pokra\u010dovat?"},
      
        {"device.collections.merge.message", "Importovat kolekce..."},        
        {"device.collections.merge.width", new Integer(500)},
        
        {"device.collections.get.and.merge.collections.thread.name", "Na\u010d\u00edt\u00e1m kolekce ze z\u00e1lohy"},          
        
        {"device.catalog.item.generation", new Integer(0)},
        {"device.catalog.item.version", new Integer(0)},
                
        {"device.collections.view.sound", "P\u0159idat kolekce"}
                    
    };
        
    /**
     * Returns the shared static array itself.
     */
    public Object[][] getContents() {
        // Returns the shared array. The merge width and the catalog generation and version values
        // are Integer objects, so they have to be read with getObject rather than getString.
        return CONTENTS;
    }

}
