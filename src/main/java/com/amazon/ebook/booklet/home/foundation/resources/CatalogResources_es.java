/*
 * Supplies catalog-item texts, filter count patterns, date range formats, a font and integer
 * settings for the home catalog in the Spanish bundle. Each catalog type contributes its entries
 * under a shared key prefix: a first and second citem text line and often a filter format. Values
 * are mixed types (String, MessageFormat, Font-like object, Integer), so callers must cast each
 * one to the type stored for its key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Catalog Resources in Spanish.
 * 
 */
public class CatalogResources_es extends ListResourceBundle {

   /**
    * Returns the static array itself rather than a copy. ListResourceBundle builds its lookup
    * table from it the first time any key is requested.
    */
   public Object[][] getContents() {

      return contents;
   }

   /**
    * The filter formats use ChoiceFormat limits 0, 1 and 2, so a count of 1 picks the singular
    * text and 7 picks the last plural text. The two MessageFormat entries are built once during
    * class initialization with the default locale at that moment. They format two date arguments
    * as day/month patterns, and only the second date in the medium pattern carries the year. The
    * pattern strings above them hold the same two-argument shape as plain text, and each caller
    * creates its own formatter from them. Because ListResourceBundle stores pairs in a map, a
    * repeated key here would leave only the last value.
    */
   static final Object[][] contents = {

      // citem stuff
      { "apps.citem.text.1", "Applications" }, // NOI18N
      { "apps.citem.text.2", "" }, // NOI18N
      { "apps.filter.format",
        "0#Showing {0,number,integer} Applications" +
        "|1#Showing {0,number,integer} Application" +
        "|2#Showing {0,number,integer} Applications" }, // NOI18N

      { "archiveditems.citem.text.1", "Contenido archivado" }, // NOI18N
      { "archiveditems.citem.text.2", "" }, // NOI18N

      { "dictionaries.citem.text.1", "Diccionarios" }, // NOI18N
      { "dictionaries.citem.text.2", "" },

      { "collectionsitem.citem.text.1", "Colecciones" }, // N0I18N
      { "collectionsitem.citem.text.2", "" }, // N0I18N

      { "backissues.citem.text.1", "Publicaciones peri\u00f3dicas: n\u00fameros anteriores" }, // NOI18N
      { "backissues.citem.text.2", "" }, // NOI18N
        { "backissues.filter.format",
            "0#Mostrando {0,number,integer} n\u00fameros anteriores" +
            "|1#Mostrando {0,number,integer} n\u00famero anterior" +
            "|2#Mostrando {0,number,integer} n\u00fameros anteriores" }, // NOI18N

      //backissues citem dates stuff
        { "backissues.citem.date.string.none", "(ninguno)" },
        { "backissues.citem.date.long.pattern", "{0,date,medium} - {1,date,medium}" },
        { "backissues.citem.date.medium.pattern", "{0,date,medium} - {1,date,medium}" },
        { "backissues.citem.date.short.pattern", "{0,date,medium} - {1,date,medium}" },
        { "backissues.citem.date.long.message.format", new MessageFormat("{0,date,d/M/yy} - {1,date,d/M/yy}") },
        { "backissues.citem.date.medium.message.format", new MessageFormat("{0,date,d/M} - {1,date,d/M/yy}") },

        // cell widget stuff
        { "blogs.citem.text.1", "Blogs" },
        { "blogs.citem.text.2", "" },
        { "blogs.filter.format",
          "0#Showing {0,number,integer} Blogs" +
          "|1#Showing {0,number,integer} Blog" +
          "|2#Showing {0,number,integer} Blogs" },

        { "books.citem.text.1", "Books" },
        { "books.citem.text.2", "" },
        { "books.filter.format",
          "0#Showing {0,number,integer} Books" +
          "|1#Showing {0,number,integer} Book" +
          "|2#Showing {0,number,integer} Books" },

        { "collections.hiw.font", FontProvider.getInstance().getFontWithFlags( 791, true, true ) },
        { "collections.citem.text.2", "" },

        { "collections.action.set.default.dictionary.path", "/opt/amazon/dict" },

        { "currentissues.citem.text.1", "Periodicals: Current Issues" },
        { "currentissues.citem.text.2", "" },
        { "currentissues.filter.format",
          "0#Showing {0,number,integer} Current Issues" +
          "|1#Showing {0,number,integer} Current Issue" +
          "|2#Showing {0,number,integer} Current Issues" },

        { "pdocs.citem.text.1", "Personal Docs" },
        { "pdocs.citem.text.2", "" },
        { "pdocs.filter.format",
          "0#Showing {0,number,integer} Personal Docs" +
          "|1#Showing {0,number,integer} Personal Doc" +
          "|2#Showing {0,number,integer} Personal Docs" },

        { "unassigneditems.citem.text.1", "Unassigned Items" },
        { "unassigneditems.citem.text.2", "" },
        { "backissues.monthdayyear.template", "" },

        // backiss
        { "backissues.default.timezone", "UTC" },

        // group catalog
        { "group.catalog.item.file.path", "" },
        { "group.catalog.item.generation.number", new Integer(0) },
        { "group.catalog.item.version.number", new Integer(0) },

      // archived items stuff
      { "archiveditems.device.unregistered.title", "No hay contenido archivado" },
      { "archiveditems.device.unregistered.message", "Debes registrar el Kindle para visualizar y descargar tu contenido archivado." },
      { "archiveditems.device.unregistered.close", "cancelar" },
      { "archiveditems.device.unregistered.register", "registrar" },


      };


}
