/*
 * Gives the Czech strings, colours and pixel offsets for the screen where items are added to or
 * removed from collections, as key/value rows served through getContents. Colours are
 * java.awt.Color constants, numbers are Integers, and the checkmark entry is stored only as an
 * image file name string.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class CollectionsToItemResources_cs_CZ extends ListResourceBundle {
    
    /**
     * The collections count format follows the four-branch ChoiceFormat scheme: 0 and 1 exactly, 2
     * to 4 under 1<, 5 and up under 4<. The trailing comma after the last row is legal in a Java
     * array initializer and adds no empty entry.
     */
    static final Object[][]
        CONTENTS = {
       
        /* Display Strings */
        {"collectionstoitem.header.str", "P\u0159idat do kolekce"},
        {"collectionstoitem.menu.select.all.label", "Vybrat v\u0161ecny polo\u017eky na str\u00e1nce"},
        {"collectionstoitem.menu.deselect.all.label", "Zru\u0161it v\u00fdb\u011br polo\u017eek na str\u00e1nce"},
        {"collectionstoitem.add.button.str", "p\u0159idat do t\u00e9to kolekce"},
        {"collectionstoitem.remove.button.str", "odstranit z t\u00e9to kolekce"},
            
        /* Drawing Values */
        {"collectionstoitem.button.y.offset", new Integer(8)},
        {"collectionstoitem.foreground.color", Color.white},
        {"collectionstoitem.button.foreground.color", Color.white},
        {"collectionstoitem.button.background.color", Color.black},
            
        /* View Consts */
        {"collectionstoitem.view.sound", "Add Item to Collection"},
        {"collectionstoitem.checkmark.img", "checkmark.gif"},
        {"collectionstoitem.checkmark.x.buffer", new Integer(12)},
        {"collectionstoitem.checkmark.y.offset", new Integer(33)},
            
        {"collectionstoitem.done.button.text", "Hotovo"},
        
        {"collectionstoitem.header.filter.collections.format", ""
            + "0#Zobrazeno {0,number,integer} kolekc\u00ed"
            + "|1#Zobrazena {0,number,integer} kolekce"
            + "|1<Zobrazeny {0,number,integer} kolekce"
            + "|4<Zobrazeno {0,number,integer} kolekc\u00ed"
        },
        
        {"collectionstoitem.hover.extra.height", new Integer(6)},
        {"collectionstoitem.button.border.width", new Integer(0)},
            
        {"collectionstoitem.erase.cursor.color", Color.white},
        {"collectionstoitem.header.offset.y", new Integer(45)},
            
        {"collectionstoitem.on.page.reset.item.index", new Integer(0)},
    };
        
        

    public Object[][] getContents() {
        return CONTENTS;
    }

}
