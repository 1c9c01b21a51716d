/*
 * Provides French labels, button colors, offsets and an image name for the screen that adds an
 * item to collections or removes it from them. Values of several types share one table, and
 * getContents returns it to ListResourceBundle for lookup by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class CollectionsToItemResources_fr extends ListResourceBundle {

    public Object[][] getContents () {
        return contents;
    }
    
    /**
     * Values are Strings, Integers and java.awt.Color objects, so callers have to cast the result
     * of getObject to the type each key holds; ResourceBundle.getString on an Integer or Color
     * entry throws ClassCastException. In the header format, the ChoiceFormat limits choose "de"
     * for 0, the singular for 1 and "des" for 2 or more, e.g. 3 gives "Affichage des 3
     * collections" and 0 gives "Affichage de 0 collections". The view.sound and checkmark image
     * values are kept as plain text and are not translated.
     */
    static final Object[][] contents= {    
                                        {"collectionstoitem.header.str", "Ajouter à la collection"}, 
                                        {"collectionstoitem.menu.select.all.label", "Select All Items on Page"}, 
                                        {"collectionstoitem.menu.deselect.all.label", "Deselect All Items on Page"}, 
                                        
                                        {"collectionstoitem.add.button.str", "ajouter à cette collection"}, 
                                        {"collectionstoitem.remove.button.str", "retirer de cette collection"}, 

                                        // Button layout and colors
                                        {"collectionstoitem.button.y.offset", new Integer(8)}, 
                                        {"collectionstoitem.foreground.color", Color.white}, 
                                        {"collectionstoitem.button.foreground.color", Color.white}, 
                                        {"collectionstoitem.button.background.color", Color.black}, 

                                        // Constants
                                        {"collectionstoitem.view.sound", "Add Item to Collection"}, // What name we send through speech playback
                                        {"collectionstoitem.checkmark.img", "checkmark.gif"}, 
                                        {"collectionstoitem.checkmark.x.buffer", new Integer(12)},

                                        {"collectionstoitem.checkmark.y.offset", new Integer(33)}, 

                                        {"collectionstoitem.done.button.text", "Terminer"}, 
                                        
                                        {"collectionstoitem.header.filter.collections.format", 
                                                "0#Affichage de {0,number,integer} collections|" +
                                                "1#Affichage de {0,number,integer} collection|" + 
                                                "2#Affichage des {0,number,integer} collections"}, 
                                        
                                        {"collectionstoitem.hover.extra.height", new Integer(6)}, 
                                        {"collectionstoitem.button.border.width", new Integer(0)}, 
                                        {"collectionstoitem.erase.cursor.color", Color.white}, 
                                        {"collectionstoitem.header.offset.y", new Integer(45)}, 
                                        {"collectionstoitem.on.page.reset.item.index", new Integer(0)}, 
                };
}
