/*
 * Supplies Spanish texts, a font and integer settings for adding collections from another device.
 * These cover the header count, the merge confirmation dialog, a progress message and a thread
 * name.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Lookup and fallback come from ListResourceBundle, which reads the array built here.
 */
public class DeviceCollectionsResources_es extends ListResourceBundle {
   public Object[][] getContents() {
      // Returns the static array itself, built when the class was initialized.
      return contents;
   }

   /**
    * The header format uses ChoiceFormat limits, so 1 device selects the singular text and 2 or
    * more select the plural. The merge body template has one placeholder, {0}, which is wrapped in
    * escaped double quotes that print literally. It contains no single quotes, so MessageFormat
    * quoting does not alter it. The font is fetched from FontProvider during class initialization,
    * and the width is a boxed Integer that callers must cast.
    */
   static final Object[][] contents = {

      // general devices stuff
      { "device.collections.header.format", "0#Mostrando {0,number,integer} dispositivos" +
                                            "|1#Mostrando {0,number,integer} dispositivo" +
                                            "|2#Mostrando {0,number,integer} dispositivos"  },
      { "device.collections.header.text", "A\u00f1adir colecciones de otro dispositivo" },
      { "device.collections.label", "A\u00f1adir colecciones de otro dispositivo" },

      { "device.collection.font", FontProvider.getInstance().getFontWithFlags( 791, true, false ) },

    // general collections widget stuff
      { "device.collections.widget.author.label", "" }, // NOI18N

       // spanish dialog text
       { "device.collections.merge.title", "A\u00f1adir colecciones" },
       { "device.collections.merge.body.template", "Est\u00e1s a punto de a\u00f1adir las colecciones de \"{0}\" a este Kindle.\n\n" +
                 "Todo el contenido que actualmente se encuentra en ambos dispositivos se organizar\u00e1 autom\u00e1ticamente en nuevas colecciones. " +
                 "Si tienes una cantidad importante de contenido, la adici\u00f3n de las colecciones puede tardar algunos minutos. \u00bfQuieres continuar?" },
       { "device.collections.merge.message", "Importando colecciones..." },
       { "device.collections.merge.width", new Integer( 560 ) },
       { "device.collections.get.and.merge.collections.thread.name", "Recuperando colecciones de la copia de seguridad" }, // NOI18N

       // not localized stuff
       {"device.catalog.item.generation", new Integer(0) },
       {"device.catalog.item.version", new Integer(0) },
       {"device.collections.view.sound",   "Add Collections" },

      };

}
