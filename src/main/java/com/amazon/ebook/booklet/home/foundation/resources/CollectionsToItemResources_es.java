/*
 * Supplies labels, colors, integer offsets and count formats for the add-item-to-collection screen
 * in the Spanish bundle. The colors are the shared java.awt.Color constants, and the integers are
 * boxed, so callers cast each value by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * The bundle subclass exposes its pairs only through getContents, and ListResourceBundle handles
 * lookup and parent fallback.
 */
public class CollectionsToItemResources_es extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the shared static array.
      return contents;
   }

   /**
    * The header filter format follows ChoiceFormat syntax, so showing 1 collection uses the 1#
    * branch and 4 collections uses the 2# branch. The checkmark entry is a file name string, not a
    * loaded image.
    */
   static final Object[][] contents = {
      { "collectionstoitem.header.str", "A\u00f1adir a la colecci\u00f3n" },
      { "collectionstoitem.menu.select.all.label", "Select All Items on Page" },
      { "collectionstoitem.menu.deselect.all.label", "Deselect All Items on Page" },
    { "collectionstoitem.add.button.str", "a\u00f1adir a esta colecci\u00f3n" },
    { "collectionstoitem.remove.button.str", "quitar de esta colecci\u00f3n" },
    { "collectionstoitem.button.y.offset", new Integer(8) },
    { "collectionstoitem.foreground.color",         Color.white },
    { "collectionstoitem.button.foreground.color",  Color.white },
    { "collectionstoitem.button.background.color",  Color.black },

    { "collectionstoitem.view.sound",               "Add Item to Collection" },
    { "collectionstoitem.checkmark.img",            "checkmark.gif" },

    { "collectionstoitem.checkmark.x.buffer",       new Integer(12) },
    { "collectionstoitem.checkmark.y.offset",       new Integer(33) },

    { "collectionstoitem.done.button.text",         "Terminar" },
    { "collectionstoitem.header.filter.collections.format", "0#Mostrando las {0,number,integer} colecciones" +
                  "|1#Mostrando {0,number,integer} colecci\u00f3n" +
                  "|2#Mostrando las {0,number,integer} colecciones" },
    { "collectionstoitem.hover.extra.height",       new Integer(6) },
    { "collectionstoitem.button.border.width",      new Integer(0) },
    { "collectionstoitem.erase.cursor.color",       Color.white },

    { "collectionstoitem.header.offset.y",          new Integer(45) },
    { "collectionstoitem.on.page.reset.item.index", new Integer(0) },
    };
}
