/*
 * Supplies Spanish texts, fonts, x and y offsets and draw colors for the dictionaries settings
 * view and its change-default widget. The three fonts come from FontProvider when the class
 * initializes, so they are built once and returned as the same objects for every lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Dictionaries Manager Resources
 */
public class DictionariesManagerResources_es extends ListResourceBundle {

   /**
    * ** Spanish ***
    */
   static final Object[][] contents = {

      { "dictionaries.manager.view.footer.button.text", "cerrar" }, // NOI18N

      {"dictionaries.manager.view.header.text", "Configuraci\u00f3n"}, // NOI18N
      {"dictionaries.manager.view.title.text", "Diccionarios"}, // NOI18N
      {"dictionaries.manager.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false) }, // NOI18N
      {"dictionaries.manager.view.title.x.offset", new Integer(40)}, // NOI18N
      {"dictionaries.manager.view.desc.text", "Selecciona un diccionario predeterminado para cada idioma."}, // NOI18N
      {"dictionaries.manager.view.desc.font", FontProvider.getInstance().getFont(18)  }, // NOI18N
      {"dictionaries.manager.view.desc.x.offset", new Integer(40)}, // NOI18N
      {"dictionaries.manager.view.widget.y.offset", new Integer(40)}, // NOI18N

      { "dictionaries.manager.view.draw.color", Colors.f }, // NOI18N
      { "dictionaries.manager.widget.draw.color", Colors.f }, // NOI18N

      {"dictionaries.manager.widget.change.default.text", "cambiar predeterminado"}, // NOI18N
      {"dictionaries.manager.widget.change.default.font", FontProvider.getInstance().getFont(274) }, // NOI18N


   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getContents() {
      // Unlike the other bundles, this one keeps the protected visibility of ListResourceBundle,
      // so only the bundle machinery and subclasses can call it. It returns the shared static
      // array.
      return contents;
   }
}
