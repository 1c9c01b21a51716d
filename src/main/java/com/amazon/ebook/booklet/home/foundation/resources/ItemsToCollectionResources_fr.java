package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * French text plus layout values for adding or removing items in a collection. Non-string values
 * are read by casting, so their types must stay the same.
 */
public class ItemsToCollectionResources_fr extends ListResourceBundle {
    /**
     * The add/remove format picks a branch by count: 0 and 1 use fixed text, and 2 or more insert
     * the number. For example, 3 gives "Ajouter/Retirer 3 éléments". The header pattern puts the
     * count in {1}, formatted as an integer. Offsets and border widths are Integer pixels. Colors
     * come from Colors and are not strings. The initial-focus flag is an Integer, not a Boolean.
     */
    static final Object [][] contents =
        new Object[][] {

            {"additemstocollection.header.pattern",          "{0} ({1,number,integer})"},                                                                                                                    //$NON-NLS-1$
            {"removeitemsfromcollection.header.pattern",     "{0}"},                                                                                                                                         //$NON-NLS-1$
            {"itemstocollection.filter.addremove.format",    "0#Ajouter/Retirer 0 \u00e9l\u00e9ment|1#Ajouter/Retirer 1 \u00e9l\u00e9ment|2#Ajouter/Retirer {0,number,integer} \u00e9l\u00e9ments"},                                                           // (optional message format)  //$NON-NLS-1$
            {"itemstocollection.add.button.str",             "ajouter \u00e0 cette collection"},                                                                                                                           // (required string)          //$NON-NLS-1$
            {"itemstocollection.remove.button.str",          "retirer de cette collection"},                                                                                                                          // (required string)          //$NON-NLS-1$
            {"itemstocollection.button.y.offset",               new Integer(8)},                                                                                                                        // (offset of button view)    //$NON-NLS-1$
            {"itemstocollection.button.foreground.color",    Colors.K},                                                                                                                               // (color)                    //$NON-NLS-1$
            {"itemstocollection.button.background.color",    Colors.f},                                                                                                                                 // (color)                    //$NON-NLS-1$
            {"itemstocollection.add.button.border.width",    new Integer(0)},                                                                                                                                     // (border width)             //$NON-NLS-1$
            {"itemstocollection.remove.button.border.width", new Integer(0)},                                                                                                                                     // (border width)             //$NON-NLS-1$
            {"itemstocollection.erase.cursor.color",         Colors.K},                                                                                                                           // (color)                    //$NON-NLS-1$
            {"itemstocollection.clear.color",                Colors.K},                                                                                                                           // (color)                    //$NON-NLS-1$
            {"itemstocollection.add.prompt.text.format",     "{0}, ajouter \u00e0 cette collection"},                                                                                                                      // (optional message format)  //$NON-NLS-1$
            {"itemstocollection.remove.prompt.text.format",  "{0}, retirer de cette collection"},                                                                                                                     // (optional message format)  //$NON-NLS-1$
            {"itemstocollection.checkmark.img",              "checkmark.gif"},                                                                                                          // (image path)               //$NON-NLS-1$
            {"itemstocollection.checkmark.x.buffer",            new Integer(12)},                                                                                                      // (image offset)             //$NON-NLS-1$
            {"itemstocollection.checkmark.y.offset",            new Integer(33)},                                                                                                      // (image offset)             //$NON-NLS-1$
            {"itemstocollection.done.button.text",           "Terminer"},                                                                                                                                           // (required string)          //$NON-NLS-1$

            {"sound.pause",                                  ", "},                                                                                                                                                             // Sound bite for a pause.   //$NON-NLS-1$
            {"add.itemstocollection.view.sound.template",    "ajouter des \u00e9l\u00e9ments \u00e0 la collection {0}"},                                                                                                  // 0 = collection name                              //$NON-NLS-1$
            {"itemstocollection.add.sound",                  "add to this collection"},                                                                                                                                     //NOI18N
            {"itemstocollection.remove.sound",               "remove from this collection"},                                                                                                                                //NOI18N
            {"itemstocollection.addall.menuitem.label",      "Ajouter tous les \u00e9l\u00e9ments sur cette page"},                                                                                                       // Menu option to add all current items in view //NOI18N
            {"remove.itemscollection.view.sound",            "remove items from collection"},                                                                                                                               //NOI18N
            {"itemstocollection.addall.menuitem.set.initial.focus",    new Integer(0)},                                                                                                                                                  // Whether to set initial focus/cursor on 'addall' menu item. //$NON-NLS-1$
    	};

    /**
     * Returns the shared static array, so callers must not change it.
     */
    public Object [][] getContents() { return contents; }

}
