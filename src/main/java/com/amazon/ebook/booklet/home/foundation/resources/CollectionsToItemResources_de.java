/*
 * Supplies German-locale labels, java.awt colors, an image file name, layout offsets and a count
 * pattern for adding an item to collections. All are fixed at class load and returned by
 * getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Resources for the CollectionsToItem page.
 */
public class CollectionsToItemResources_de extends ListResourceBundle {

    @Override
    public Object[][] getContents() { return contents; }

    /**
     * The foreground, button foreground and erase cursor colors are all white, and the button
     * background is black. The collections count pattern gives 1 Sammlung for 1 and Sammlungen for
     * 0 or 4.
     */
    final static Object[][] contents = new Object[][] {
        {"collectionstoitem.header.str", "Einer Sammlung hinzufügen"},

        {"collectionstoitem.menu.select.all.label",     "Select All Items on Page"},
        {"collectionstoitem.menu.deselect.all.label",   "Deselect All Items on Page"},

        {"collectionstoitem.add.button.str",  "Dieser Sammlung hinzufügen"},
        {"collectionstoitem.remove.button.str", "Aus dieser Sammlung löschen"},

        {"collectionstoitem.button.y.offset", new Integer(8) },
        {"collectionstoitem.foreground.color", Color.white },
        {"collectionstoitem.button.foreground.color", Color.white },
        {"collectionstoitem.button.background.color", Color.black },
        
        {"collectionstoitem.view.sound",      "Add Item to Collection"},
        
        {"collectionstoitem.checkmark.img",         "checkmark.gif"},
        {"collectionstoitem.checkmark.x.buffer",    new Integer(12)},
        {"collectionstoitem.checkmark.y.offset",    new Integer(33)},
        {"collectionstoitem.done.button.text",     "Fertig"},
        {"collectionstoitem.header.filter.collections.format",  "0#{0,number,integer} Sammlungen|1#{0,number,integer} Sammlung|2#{0,number,integer} Sammlungen"},

        {"collectionstoitem.hover.extra.height", new Integer(6)},
        {"collectionstoitem.button.border.width", new Integer(0)},
        {"collectionstoitem.erase.cursor.color",  Color.white },
        
        {"collectionstoitem.header.offset.y",     new Integer(45)},

        {"collectionstoitem.on.page.reset.item.index",    new Integer(0) },

     };

}
