/*
 * Maps collection view keys to values: Spanish menu, confirmation, overlay and header text,
 * English filter and sort labels, layout integers for the name entry overlay and collection rows,
 * fonts and one colour. ListResourceBundle finds each value by exact key. The count patterns here
 * are plain strings in ChoiceFormat syntax, so getString returns them, but they must be parsed
 * before any count can be applied. The view sound template is MessageFormat syntax with one
 * argument, so formatting it with Viajes gives "Viajes colección". The default menu item is a
 * boxed Integer, so getString on that key throws ClassCastException and it must be read with
 * getObject.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for Collection
 */
public class CollectionResources_es extends ListResourceBundle {
   /**
    * Returns the static table shared by all lookups of this bundle.
    */
   public Object[][] getContents() {
      // The same static array is returned on every call, and the Font, Integer and Colors values
      // in it are shared objects rather than copies. ListResourceBundle builds its key map from
      // these rows. A key missing here is looked up in the parent bundle chain, and getObject
      // throws MissingResourceException if no bundle has it. The rows are built while the class
      // initializes, when FontProvider.getInstance is called four times and Colors.f is read.
      return contents;
   }

   /**
    * The count formats follow the ChoiceFormat 0/1/2 pattern: a count of 1 picks the singular and
    * any other non-negative count picks the plural. The overlay sizes are integers in pixels. The
    * entered collection name is capped at the max.chars value of 64.
    */
   static final Object[][] contents = {


      // not localized stuff
      { "collection.filter.all.format",
            "0#Showing All {0,number,integer} Items" + 
            "|1#Showing All {0,number,integer} Item" + 
            "|2#Showing All {0,number,integer} Items"  },  // NOI18N
     { "collection.filter.books.format",
            "0#Showing All {0,number,integer} Books" +
            "|1#Showing All {0,number,integer} Book" +
            "|2#Showing All {0,number,integer} Books" },
     { "collection.filter.subs.format",
            "0#Showing All {0,number,integer} Periodicals" +
            "|1#Showing All {0,number,integer} Periodical" +
            "|2#Showing All {0,number,integer} Periodicals" },
     { "collection.filter.pdocs.format",
            "0#Showing All {0,number,integer} Personal Documents" +
            "|1#Showing All {0,number,integer} Personal Document" +
            "|2#Showing All {0,number,integer} Personal Documents" },

        { "collection.filter.all",    "All My Items" },
     { "collection.filter.books",  "Books" },
     { "collection.filter.subs",   "Subscriptions" },
     { "collection.filter.pdocs",  "Personal Docs" },

        { "collection.sort.recent.label", "By Most Recent First" },
        { "collection.sort.title.label", "By Title" },
        { "collection.sort.author.label", "By Author" },

        { "collection.sort.recent", "Most Recent First" },
        { "collection.sort.title", "Title" },
        { "collection.sort.author", "Author" },

        // popup menu stuff
        { "collection.menuitem.additems.name", "A\u00f1adir/quitar contenido" },
        { "collection.menuitem.edit.collection.name", "Cambiar nombre de colecci\u00f3n" },
        { "collection.menuitem.delete.collection", "Eliminar colecci\u00f3n" },
      { "collection.menuitem.create.collection", "Create a New Collection" },
      { "collection.menuitem.default.item", new Integer(0) },

      { "collection.menuitem.delete.collection.action.confirm.header", "Eliminar colecci\u00f3n" },
        { "collection.menuitem.delete.collection.action.confirm.body", "Esta colecci\u00f3n se eliminar\u00e1 permanentemente, pero el contenido no se ver\u00e1 afectado y seguir\u00e1 en el Kindle. \u00bfDeseas continuar?" },

      // collection widget stuff
        { "collection.widget.font", FontProvider.getInstance().getFontWithFlags( 791, true, false ) },

      // enter collection name - overlay layout and text
        { "collection.enter.overlay.height", new Integer( 154 ) },
        { "collection.enter.overlay.x.margin", new Integer( 20 ) },
        { "collection.enter.overlay.textbox.x.margin", new Integer( 55 ) },
        { "collection.enter.overlay.y.margin", new Integer( 30 ) },
        { "collection.enter.overlay.textbox.y.buffer", new Integer( 6 ) },
        { "collection.enter.overlay.title.y.margin", new Integer( 30 ) },

      { "collection.enter.failed.overlay.height", new Integer( 190 ) },
        { "collection.enter.overlay.line.spacing", new Integer( 30 ) },
        { "collection.enter.overlay.max.chars", new Integer( 64 ) },

      // spanish text
        { "collection.enter.overlay.save.button.label", "guardar" },
        { "collection.enter.overlay.title", "Introducir nombre de colecci\u00f3n" },
      { "collection.edit.overlay.title", "Modificar nombre de colecci\u00f3n" },
      { "collection.edit.alreadyexists.overlay.title", "Ese nombre de colecci\u00f3n ya existe" },
        { "collection.edit.alreadyexists.overlay.msg", "El nombre de colecci\u00f3n introducido ya existe. Escribe uno distinto." },

      // collection name entry fonts - overlay
        { "collection.enter.overlay.title.font", FontProvider.getInstance().getFont( 279 ) },
        { "collection.enter.overlay.main.font", FontProvider.getInstance().getFont( 21 ) },
        { "collection.enter.overlay.field.font", FontProvider.getInstance().getFont( 277 ) },
        { "collection.enter.overlay.font.color", Colors.f },

      // collection item accessibility stuff
        { "collection.view.sound.template", "{0} colecci\u00f3n" },
        { "collection.remove.sound", "remove from collection" },

        { "collection.text.offset", new Integer( 33 ) },
        { "collection.text.line.margin", new Integer( 7 ) },
        { "collection.line.thickness", new Integer( 3 ) },
        { "collection.line.x.margin", new Integer( 10 ) },

        { "collection.label.left.margin", new Integer( 60 ) },
        { "collection.label.right.margin", new Integer( 40 ) },

        { "collection.label.font", FontProvider.getInstance().getFont( 279 ) },

        // header stuff
        { "collection.view.header.filter.items.format", "0#Mostrando {0,number,integer} elementos" +
          		"|1#Mostrando {0,number,integer} elemento" +
          		"|2#Mostrando {0,number,integer} elementos" }, //NOI18N
        { "collection.view.header.height", new Integer( 45 ) },
        { "collection.view.footer.buffer", new Integer( 30 ) },

        };

}
